/*
 * Describes the encryption pieces the download code relies on: key and IV specs, a cipher that may
 * be null, and wrappers for DataSource reads and DataSink writes.
 */
package app.download2

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSink
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

interface EncryptionProvider {
    val ivSpec: IvParameterSpec
    val keySpec: SecretKeySpec

    fun createCipher(): Cipher?

    fun wrapDataSource(upstream: DataSource): DataSource

    fun wrapDataSink(wrappedDataSink: DataSink, scratch: ByteArray): DataSink
}
