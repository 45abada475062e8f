package textio

import charsets.CharsetConstants
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import compiler.InlineOnly
import sequences.wrapSequence
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Reader
import java.io.StringReader
import java.io.StringWriter
import java.io.Writer
import java.net.URL
import java.nio.charset.Charset

/**
 * Returns the reader if it is a [BufferedReader], otherwise wraps it in a new [BufferedReader].
 *
 * @param bufferSize the size of the buffer in case of wrapping.
 */
@InlineOnly
inline fun Reader.asBufferedReader(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedReader =
    this as? BufferedReader ?: BufferedReader(this, bufferSize)

/**
 * Returns the writer if it is a [BufferedWriter], otherwise wraps it in a new [BufferedWriter].
 *
 * @param bufferSize the size of the buffer in case of wrapping.
 */
@InlineOnly
inline fun Writer.asBufferedWriter(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedWriter =
    this as? BufferedWriter ?: BufferedWriter(this, bufferSize)

/**
 * Copies all characters from this reader to the given [out] writer.
 * Returns the number of characters copied.
 *
 * This method does not close either reader or writer.
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Long, because a large stream can copy more than Int.MAX_VALUE characters.
    var charsCopied: Long = 0
    // A negative bufferSize throws here, before anything is read.
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // The loop ends only on -1 (end of stream); an empty reader copies nothing and returns 0.
    while (chars >= 0) {
        // Only the first chars entries are valid; the tail may still hold the previous read's
        // data.
        out.write(buffer, 0, chars)
        // E.g. reads of 8192 then 100 characters give a total of 8292.
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Invokes [action] for each line of text content from this reader.
 *
 * This method closes the reader, even if an exception is thrown.
 *
 * @param action function to process the lines.
 */
fun Reader.forEachLine(action: (String) -> Unit): Unit = useLines { it.forEach(action) }

/**
 * Returns a sequence of lines in the specified reader's content.
 *
 * You may use this extension to enumerate the lines of a text stream with a `for` loop:
 *
 * ```
 * reader.useLines { lines ->
 *     for (line in lines) {
 *         process(line)
 *     }
 * }
 * ```
 */
fun BufferedReader.lineSequence(): Sequence<String> {
    return wrapSequence(ReaderLineSequence(this))
}

/**
 * Reads URL content as a byte array.
 */
fun URL.readUrlBytes(): ByteArray =
        FirebasePerfUrlConnection.openStream(this).use { it.readByteArray() }


/**
 * Reads the content of this reader as a list of lines.
 *
 * Do not use this function for huge files.
 */
fun Reader.readLines(): List<String> {
    val result = ArrayList<String>()
    // forEachLine closes this reader, so it cannot be read again after readLines.
    forEachLine { result.add(it) }
    return result
}

/**
 * Reads the content of this reader and returns it as a String.
 */
fun Reader.readText(): String {
    // The whole content is held in memory until toString.
    val buffer = StringWriter()
    // Unlike readLines, this leaves the reader open; the caller must close it.
    copyTo(buffer)
    return buffer.toString()
}

/**
 * Reads content of specified URL as text with specified [charset].
 */
@InlineOnly
inline fun URL.readUrlText(charset: Charset = CharsetConstants.DEFAULT): String =
        String(readUrlBytes(), charset)

/**
 * Creates a [StringReader] to read text from the original string.
 */
@InlineOnly
inline fun String.toStringReader() = StringReader(this)

/**
 * Calls [block] with a [Sequence] of the lines of this reader, closes the reader
 * afterwards, even if an exception is thrown, and returns the result of [block].
 *
 * ```
 * reader.useLines { lines ->
 *     lines.forEach { line ->
 *         // process line
 *     }
 * }
 * ```
 */
inline fun <T> Reader.useLines(block: (Sequence<String>) -> T): T =
    asBufferedReader().use { block(it.lineSequence()) }
