/*
 * Checks user preferences kept in a shared-preference storage manager: values written while one
 * last user id is set read back through a second UserPreferences over the same storage, and
 * changing the last user id makes userId and key read as empty.
 */
package foundation

import app.preferences.LastUserKeyProvider
import app.preferences.UserPreferences
import org.junit.Assert.assertEquals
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
    fun userPreferencesKeepValuesPerLastUserAndDeriveFirstLogin() {
        val storage = SharedPreferenceStorageManager(context)
        val prefs = UserPreferences(storage, LastUserKeyProvider(storage))
        // Nothing has been written to storage yet, so isFirstLogin is true.
        assertTrue(prefs.isFirstLogin)

        prefs.lastUserId = "user-1"
        prefs.userId = "42"
        prefs.key = "k1"
        assertTrue(prefs.hasLastUserId())
        // A second instance over the same storage reads "42", so the value lives in storage and
        // not in the object.
        assertEquals("42", UserPreferences(storage, LastUserKeyProvider(storage)).userId)
        assertEquals("k1", prefs.key)

        // With "user-2" as last user, both values read as empty strings, since they are kept per
        // last user.
        prefs.lastUserId = "user-2"
        assertEquals("", prefs.userId)
        assertEquals("", prefs.key)
    }
}
