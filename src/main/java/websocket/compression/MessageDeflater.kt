package websocket.compression

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

/**
 * Compresses WebSocket message payloads using the DEFLATE algorithm with optional context reuse.
 *
 * This class performs raw deflate operations without zlib headers and strips the
 * trailing sync bytes from the compressed output.
 *
 * @param noContextTakeover If true, resets the compression context between messages;
 * otherwise reuses prior sliding window state across messages.
 */
internal class MessageDeflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    /**
     * Must be empty when each deflate call starts. deflate drains it back into the caller's
     * buffer.
     */
    private val output = Buffer()

    /**
     * nowrap = true produces raw DEFLATE with no zlib header or checksum.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(output, deflater)

    private fun bufferEndsWith(
        buffer: Buffer,
        suffix: ByteString,
    ): Boolean = buffer.rangeEquals(buffer.size - suffix.size, suffix)

    fun deflate(buffer: Buffer) {
        // Leftover bytes from an earlier message would otherwise be prepended to this one.
        require(output.size == 0L)

        if (noContextTakeover) {
            // Dropping the sliding window makes each message decodable alone. The peer inflater
            // must reset in step.
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size)
        // A sync flush ends the output at a byte boundary with an empty stored block, so the whole
        // message is emitted now.
        deflaterSink.flush()

        // Strip the last sync tail bytes if possible.
        // They will be added again when inflating.
        if (bufferEndsWith(output, DeflateConstants.SYNC_TAIL)) {
            // SYNC_TAIL is 5 bytes and 4 are removed, leaving one 0x00 at the end.
            val size = output.size - DeflateConstants.OCTETS_TO_REMOVE
            // Truncates the buffer in place.
            output.readAndWriteUnsafe().use { cursor -> cursor.resizeBuffer(size) }
        } else {
            // The compressed output doesn't end with the sync tail.
            // In this case, 0 is appended.
            output.writeByte(0x00)
        }

        // The sink consumed the input, so the caller's buffer now holds only compressed bytes, and
        // output is empty again.
        buffer.write(output, output.size)
    }

    override fun close() {
        deflaterSink.close()
    }
}
