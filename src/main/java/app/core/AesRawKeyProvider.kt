package app.core

/**
 * Abstraction for accessing the raw AES key.
 */
interface AesRawKeyProvider {
    /** Stores the new raw AES key. */
    fun setKey(newKey: String)

    /** Retrieve the stored raw AES key. */
    fun getKey(): String
}
