package start

import app.migration.UserLoginToUserIdMigration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.prefs2.SharedPreferenceStorageManager

/** Values an older version kept under the user's email move to the user id's file, under today's keys. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private val storage = SharedPreferenceStorageManager(RuntimeEnvironment.getApplication())

    @Test
    fun oldUserFileMovesToTheUserIdFile() {
        storage.putString("last_user", "last_user", "old@example.com")
        storage.putString("old@example.com", "user_id", "501")
        storage.putString("old@example.com", "START_DATESTAMP", "1700")
        storage.putBoolean("old@example.com", "is_subscriber", true)
        val migration = UserLoginToUserIdMigration(storage)
        assertTrue(migration.shouldMigrate())

        migration.migrate()

        assertEquals("501", storage.getString("last_user_id", "last_user_id"))
        assertEquals("1700", storage.getString("501", "trial_start_date"))
        assertTrue(storage.getBoolean("501", "is_subscriber"))
        assertEquals("", storage.getString("last_user", "last_user"))
        assertFalse(migration.shouldMigrate())
    }

    @Test
    fun oldUserFileIsDeletedAndTheFileWithoutAUserNameKept() {
        storage.putString("last_user", "last_user", "old@example.com")
        storage.putString("old@example.com", "user_id", "501")
        storage.putString("", "PREF_AES_RAW_KEY", "fallback")

        UserLoginToUserIdMigration(storage).migrate()

        assertFalse(storage.contains2("old@example.com", "user_id"))
        assertEquals("fallback", storage.getString("", "PREF_AES_RAW_KEY"))
    }
}
