package websocket.compression

/**
 * Constants used for handling compressed WebSocket messages.
 */
internal object WebSocketCompressionConstants {
    /**
     * Written with writeInt, 65535 becomes the four big-endian bytes 00 00 ff ff.
     */
    const val UNSIGNED_SHORT_MAX = 65_535
}
