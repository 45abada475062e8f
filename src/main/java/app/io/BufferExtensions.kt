package app.io

import java.io.EOFException
import okio.Buffer

/**
 * Inspects a copy, so the receiver keeps all its bytes; an empty buffer counts as text.
 */
fun Buffer.isProbablyText(): Boolean {
    return try {
        // Check if buffer prefix is text-like (first 64 bytes max)
        val prefix = Buffer()
        this.copyTo(prefix, 0, minOf(this.size, 64))

        // Should be able to read at least some code points and they shouldn't be control chars
        repeat(16) {
            if (prefix.exhausted()) return true
            // A multi-byte character cut off at the 64-byte limit throws EOFException, which
            // yields false.
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false
    }
}
