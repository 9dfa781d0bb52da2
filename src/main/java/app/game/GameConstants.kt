/*
 * Holds gameLoadingKey as a compile-time constant string, so its value is inlined wherever it is
 * used.
 */
package app.game

object GameConstants {
    const val gameLoadingKey = "gameLoading"
}
