package foundation

import android.provider.Settings
import app.core.AesRawKeyProvider
import app.core.CipherProvider
import app.preferences.LastUserKeyProvider
import app.preferences.UserPreferences
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.prefs2.SharedPreferenceStorageManager

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FoundationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun downloadCipherDecryptsWhatItEncryptedWithTheStoredKey() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val keys = object : AesRawKeyProvider { override var key = "" }
        val provider = CipherProvider(context, keys)
        val plain = "a concert track".toByteArray()

        val encrypted = provider.createEncryptCipher()!!.doFinal(plain)
        assertTrue(keys.key.isNotEmpty())
        val decrypted = provider.createSession().cipher!!.doFinal(encrypted)

        assertFalse(plain.contentEquals(encrypted))
        assertArrayEquals(plain, decrypted)
    }

    @Test
    fun userPreferencesKeepValuesPerLastUserAndDeriveFirstLogin() {
        val storage = SharedPreferenceStorageManager(context)
        val prefs = UserPreferences(storage, LastUserKeyProvider(storage))
        assertTrue(prefs.isFirstLogin)

        prefs.lastUserId = "user-1"
        prefs.userId = "42"
        prefs.key = "k1"
        assertTrue(prefs.hasLastUserId())
        assertEquals("42", UserPreferences(storage, LastUserKeyProvider(storage)).userId)
        assertEquals("k1", prefs.key)

        prefs.lastUserId = "user-2"
        assertEquals("", prefs.userId)
        assertEquals("", prefs.key)
    }
}
