package websocket.compression

import okio.ByteString.Companion.decodeHex

/**
 * Constants used for handling DEFLATE-based WebSocket compression.
 */
object DeflateConstants {
    /**
     * The block (0x000000ffff) expected at the end of the deflated output of a message.
     * If absent, a fallback byte (`0x00`) is appended instead.
     */
    val SYNC_TAIL = "000000ffff".decodeHex()

    /**
     * Number of trailing bytes removed from deflated output that ends with [SYNC_TAIL].
     */
    const val OCTETS_TO_REMOVE = 4
}
