/*
 * Adds the INTEGER is_hls column to tracks, wrapped in performSafely like every other migration
 * here.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddTracksIsHlsMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN is_hls INTEGER")
        }
    }
}
