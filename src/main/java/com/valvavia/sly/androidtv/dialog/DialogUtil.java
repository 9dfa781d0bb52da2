/*
 * Declares an empty final class that has no fields or methods.
 */
package com.valvavia.sly.androidtv.dialog;

public final class DialogUtil {
}
