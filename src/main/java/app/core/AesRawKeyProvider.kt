package app.core

/**
 * Abstraction for accessing the raw AES key.
 */
interface AesRawKeyProvider {
    /** The stored raw AES key; setting it stores the new one. */
    var key: String
}
