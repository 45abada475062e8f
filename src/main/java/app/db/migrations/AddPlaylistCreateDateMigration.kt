/*
 * Adds a TEXT create_date column to playlists, which stays NULL on rows that were there before.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddPlaylistCreateDateMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE playlists ADD COLUMN create_date TEXT")
        }
    }
}
