package com.valvavia.sly.androidtv.common

import java.io.FileDescriptor
import java.io.PrintWriter

/**
 * Lets an object write its state as text into a diagnostic dump.
 */
interface Dumpable {
    /**
     * Writes a dump to [pw].
     *
     * @param fd The file descriptor of the dump.
     * @param pw A PrintWriter to append the dump to.
     * @param args Arguments of the dump request.
     */
    fun dump(fd: FileDescriptor, pw: PrintWriter, args: Array<String>)
}
