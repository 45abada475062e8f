package app.core

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** One decrypting [Cipher] (null when it could not be made) with the key and IV it was made from. */
class CipherSession(
    val cipher: Cipher?,
    val secretKeySpec: SecretKeySpec,
    val ivSpec: IvParameterSpec
)
