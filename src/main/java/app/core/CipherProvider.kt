/*
 * Supplies AES/CTR ciphers and ExoPlayer data source and sink wrappers that all use one raw key.
 * The key is loaded from AesRawKeyProvider, or on first use is derived from ANDROID_ID (or a hash
 * of build properties) and stored back. Every cipher, key spec and IV request runs loadOrCreateKey
 * again, so they agree only while the stored key stays the same. The key bytes also serve as the
 * IV. cipherSource exposes these pieces through EncryptionProvider.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.download2.EncryptionProvider
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource
import timber.log.Timber
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Provides ciphers whose key is derived from [Settings.Secure.ANDROID_ID].
 */
class CipherProvider(
    private val context: Context,
    private val aesRawKeyProvider: AesRawKeyProvider
) {
    companion object {
        /**
         * CTR mode with no padding keeps the ciphertext the same length as the plaintext.
         */
        private const val CIPHER_TRANSFORMATION = "AES/CTR/NoPadding"
        private val CODEC = KeyCodec
    }

    /**
     * Creates a new session with a new instance of [Cipher].
     */
    fun createSession(): CipherSession {
        // Each argument reads the key separately, so all three reflect whatever key is stored at
        // that moment.
        return CipherSession(
            cipher = createDecryptCipher(),
            secretKeySpec = createSecretKeySpec(),
            ivSpec = createIvSpec(),
        )
    }

    /**
     * Creates a cipher in decrypt mode.
     * It uses the same transformation, key and IV as [createEncryptCipher].
     */
    private fun createDecryptCipher(): Cipher? {
        return try {
            Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
                // Exceptions from getInstance or init, such as a key or IV length that AES
                // rejects, are logged and turned into a null return.
                init(Cipher.DECRYPT_MODE, createSecretKeySpec(), createIvSpec())
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Creates a cipher in encrypt mode.
     * It uses the same transformation, key and IV as [createDecryptCipher].
     */
    fun createEncryptCipher(): Cipher? {
        return try {
            Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
                init(Cipher.ENCRYPT_MODE, createSecretKeySpec(), createIvSpec())
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * The IV is built from the key bytes and is shared by [createDecryptCipher] and [createEncryptCipher].
     */
    private fun createIvSpec(): IvParameterSpec {
        // The IV is the key itself, so init accepts it only when the key is 16 bytes long, which
        // is the AES block size.
        val ivBytes = loadOrCreateKey()
        return IvParameterSpec(ivBytes)
    }

    /**
     * Returns ANDROID_ID, or a string built from the build properties when it is empty.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    private fun readDeviceSeed(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // The fallback joins manufacturer, model, device and build id, then hashes the result into
        // a 16-character hex string.
        return if (androidId.isEmpty()) {
            toIdFormat("${Build.MANUFACTURER}-${Build.MODEL}-${Build.DEVICE}-${Build.ID}")
        } else {
            androidId
        }
    }

    private fun toIdFormat(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
        // Keeps 8 of the 32 SHA-256 bytes and writes each as two lowercase hex digits; for
        // example, bytes 0x0a and 0xff become "0aff", so the result has 16 characters.
        return digest.take(8).joinToString("") { "%02x".format(it) }
    }

    /**
     * Loads the stored key or derives and stores a new one
     */
    private fun loadOrCreateKey(): ByteArray {
        val existing = aesRawKeyProvider.key
        // A non-empty stored value is decoded and returned as is, without being compared with the
        // current device seed.
        return if (existing.isNotEmpty()) {
            CODEC.decodeBase64(existing)
        } else {
            // If derivation throws, this empty array is returned and nothing is stored, so the
            // next call tries again.
            var byteArray = ByteArray(0)
            try {
                // The seed is decoded as Base64 rather than as text. A 16-character seed yields 12
                // bytes, and expandSeed adds 4 to reach 16.
                val seedBytes = CODEC.decodeBase64(readDeviceSeed())
                byteArray = CODEC.expandSeed(seedBytes)
                aesRawKeyProvider.key = CODEC.encodeBase64(byteArray)
            } catch (e: Exception) {
                Timber.e(e)
            }
            byteArray
        }
    }

    private fun createSecretKeySpec(): SecretKeySpec {
        return SecretKeySpec(loadOrCreateKey(), "AES")
    }

    /**
     * The getters derive their values again on each access instead of caching them, so a change to
     * the stored key shows up at once.
     */
    val cipherSource = object : EncryptionProvider {
        override val ivSpec get() = createIvSpec()
        override val keySpec get() = createSecretKeySpec()
        override fun createCipher() = createDecryptCipher()
        override fun wrapDataSource(dataSource: DataSource) : DataSource {
            // ExoPlayer's AesCipherDataSource and AesCipherDataSink take the raw key bytes
            // directly rather than this class's key and IV specs.
            val keySpec = loadOrCreateKey()
            return AesCipherDataSource(keySpec, dataSource)
        }
        override fun wrapDataSink(dataSink: DataSink, scratch: ByteArray) : DataSink {
            val keySpec = loadOrCreateKey()
            return AesCipherDataSink(keySpec, dataSink, scratch)
        }
    }

    private object KeyCodec {
        private fun base64Encode(byteArray: ByteArray): String {
            // Base64.DEFAULT output ends with a line terminator, which decoding with the same flag
            // ignores, so the stored key decodes back to the same bytes.
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        fun encodeBase64(byteArray: ByteArray): String = base64Encode(byteArray)

        private fun extendSeed(byteArray: ByteArray): ByteArray {
            // Appends a copy of the first 4 bytes, so b0..b11 becomes b0..b11,b0..b3. An input
            // shorter than 4 bytes makes arraycopy throw.
            val extendedByte = ByteArray(byteArray.size + 4)
            System.arraycopy(byteArray, 0, extendedByte, 0, byteArray.size)
            System.arraycopy(byteArray, 0, extendedByte, byteArray.size, 4)
            return extendedByte
        }

        fun expandSeed(byteArray: ByteArray): ByteArray = extendSeed(byteArray)

        @Suppress("SameParameterValue")
        private fun base64Decode(string: String): ByteArray {
            return Base64.decode(string, Base64.DEFAULT)
        }

        fun decodeBase64(string: String): ByteArray = base64Decode(string)
    }
}
