/*
 * Checks UserLoginToUserIdMigration over SharedPreferenceStorageManager, whose calls take a file
 * name and then a key. The first two tests seed values in an email-named file plus a last_user
 * pointer, run migrate, and read the id-named file back. The third writes a version-1 Library.db
 * by hand with the older columns. It then asks the component's offline library manager for
 * playlists, so the test passes only if that manager can read a database left at version 1.
 */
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

/**
 * Values an older version kept under the user's email move to the user id's file, under today's keys.
 * The offline library an older version kept opens after the upgrade.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * Robolectric gives each test a fresh application, so values written by one test do not carry
     * over to the next.
     */
    private val storage = SharedPreferenceStorageManager(RuntimeEnvironment.getApplication())

    @Test
    fun oldUserFileMovesToTheUserIdFile() {
        // The last_user file holds the email that names the user's file. The migration follows
        // this pointer to find the values to move.
        storage.putString("last_user", "last_user", "old@example.com")
        storage.putString("old@example.com", "user_id", "501")
        // This is read back below as trial_start_date in the id file, so keys are renamed as well
        // as moved.
        storage.putString("old@example.com", "START_DATESTAMP", "1700")
        storage.putBoolean("old@example.com", "is_subscriber", true)
        val migration = UserLoginToUserIdMigration(storage)
        // shouldMigrate is true while the old pointer is present and false after migrate, so a
        // second check does not trigger a second migration.
        assertTrue(migration.shouldMigrate())

        migration.migrate()

        // The new pointer lives under last_user_id and holds the user id read from the email file.
        assertEquals("501", storage.getString("last_user_id", "last_user_id"))
        assertEquals("1700", storage.getString("501", "trial_start_date"))
        assertTrue(storage.getBoolean("501", "is_subscriber"))
        // Once migrated, the old pointer no longer gives back the email.
        assertEquals("", storage.getString("last_user", "last_user"))
        assertFalse(migration.shouldMigrate())
    }

    @Test
    fun oldUserFileIsDeletedAndTheFileWithoutAUserNameKept() {
        storage.putString("last_user", "last_user", "old@example.com")
        storage.putString("old@example.com", "user_id", "501")
        // This value sits in the file with no user name, which the migration must leave in place.
        storage.putString("", "PREF_AES_RAW_KEY", "fallback")

        UserLoginToUserIdMigration(storage).migrate()

        // contains2 looks up the key in the named file. False here means the email file's value is
        // gone.
        assertFalse(storage.contains2("old@example.com", "user_id"))
        assertEquals("fallback", storage.getString("", "PREF_AES_RAW_KEY"))
    }

    @Test
    fun anOfflinePlaylistKeptByTheFirstVersionOpensAfterTheUpgrade() {
        // The first version's library: playlists without picture, running time or track count,
        // tracks without a business model.
        val app = RuntimeEnvironment.getApplication() as net.bravatec.livephish.LivePhishApplication
        // The database directory may not exist yet under Robolectric, so it is created before the
        // file is opened.
        val file = app.getDatabasePath("Library.db").apply { parentFile!!.mkdirs() }
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY, track_id TEXT, title TEXT, subtitle TEXT, duration INTEGER, " +
                "image_url TEXT, artist_name TEXT, info TEXT, date TEXT, venue_name TEXT, city TEXT, state TEXT, url TEXT, " +
                "container_title TEXT, is_offline INTEGER, playlist_id INTEGER, user TEXT, container_id INTEGER)")
            db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, track_ids TEXT, if_offline INTEGER, user_login TEXT)")
            // Only the id, title, offline flag and user_login are set, and every other column
            // stays null.
            db.execSQL("INSERT INTO playlists (_id, title, if_offline, user_login) VALUES (7, 'Road mix', 1, 'old@example.com')")
            // db.version sets SQLite's user_version to 1. An open helper compares this number with
            // its own version to decide whether to upgrade.
            db.version = 1
        }

        val library = (app.generatedComponent() as app.di.component.SingletonC).offline.offlineLibraryManager.get()

        // Only the seeded playlist, stored for this user with its offline flag set, is expected,
        // and it is identified by name.
        assertEquals(listOf("Road mix"), library.getPlaylists(true, "old@example.com").map { it.name })
    }
}
