package app.core

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The decrypting cipher of a [CipherProvider] with the key and IV it was set up from.
 */
data class CipherSession(
    val cipher: Cipher?,
    val secretKeySpec: SecretKeySpec,
    val ivSpec: IvParameterSpec,
)
