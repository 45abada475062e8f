package websocket.compression

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

/**
 * Decompresses WebSocket message payloads compressed using raw DEFLATE.
 *
 * This class performs raw DEFLATE decompression and can optionally reuse the context across
 * messages, depending on the `noContextTakeover` flag.
 *
 * It appends the sync tail that was stripped when deflating before inflating a message.
 *
 * @param noContextTakeover If true, the inflater resets state between messages; otherwise, reuses
 * internal state across messages.
 */
internal class MessageInflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val inputBuffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(inputBuffer, inflater)

    fun inflate(buffer: Buffer) {
        // A partially consumed earlier message would corrupt this one.
        require(inputBuffer.size == 0L)

        if (noContextTakeover) {
            // Must mirror the deflater's context setting, or back-references point into a window
            // the other side no longer has.
            inflater.reset()
        }

        // writeAll drains the caller's buffer, which then receives the inflated bytes.
        inputBuffer.writeAll(buffer)

        // Append the 0x0000ffff sync tail.
        inputBuffer.writeInt(WebSocketCompressionConstants.UNSIGNED_SHORT_MAX)

        // bytesRead is cumulative across messages unless reset. With 100 already read and 20
        // buffered, the loop runs until bytesRead reaches 120.
        val totalBytesToRead = inflater.bytesRead + inputBuffer.size

        // Only return once all deflated bytes have been read.
        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalBytesToRead)
    }

    override fun close() {
        // Closing the source also ends the inflater, so this instance cannot be reused.
        inflaterSource.close()
    }
}
