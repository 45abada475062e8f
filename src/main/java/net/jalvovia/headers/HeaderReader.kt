package net.jalvovia.headers

import okio.BufferedSource

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient

internal class HeaderReader(val source: BufferedSource) {
    // Remaining number of characters that may still be read for all headers
    private var headerLimit: Long = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        // read header lines until an empty line is reached
        while (true) {
            val line = readLine()
            // An empty line ends the header block.
            if (line.isEmpty()) break

            addHeaderLenient(headers, line)
        }

        return headers.build()
    }

    fun readLine(): String {
        // Passing the remaining shared budget bounds the total size of all header lines, not just
        // this one.
        val line = source.readUtf8LineStrict(headerLimit)
        // adjust the limit here by the size of the current line
        headerLimit -= line.length
        return line
    }

    companion object {
        /** Maximum size of all headers to read. 256 * 1024 = 256KiB */
        private const val HEADER_LIMIT = 256 * 1024
    }
}
