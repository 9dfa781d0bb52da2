package com.valvavia.sly.androidtv.common

import java.util.concurrent.TimeUnit

/**
 * Pings a host count times with the system ping and reports the average round trip in ms, or -1
 * when the host does not answer, is unknown or ping cannot run.
 */
class PingHelper(private val onResult: (Double) -> Unit, private val count: Int) {

    /** Blocks the calling thread unless async, in which case it pings on a thread of its own. */
    fun ping(host: String?, async: Boolean) {
        if (async) {
            Thread { onResult(pingTime(host)) }.start()
        } else {
            onResult(pingTime(host))
        }
    }

    private fun pingTime(host: String?): Double {
        if (host.isNullOrBlank()) return -1.0
        return try {
            val process = ProcessBuilder("ping", "-c", count.toString(), "-W", "2", host)
                .redirectErrorStream(true).start()
            try {
                val output = process.inputStream.bufferedReader().use { it.readText() }
                process.waitFor(count * 3L, TimeUnit.SECONDS)
                val times = Regex("time[=<]([0-9.]+)").findAll(output).map { it.groupValues[1].toDouble() }.toList()
                if (times.isEmpty()) -1.0 else times.average()
            } finally {
                process.destroy()
            }
        } catch (e: Exception) {
            -1.0
        }
    }
}
