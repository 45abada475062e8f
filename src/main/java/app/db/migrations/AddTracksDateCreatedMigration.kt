/*
 * Adds date_created to tracks, then sets it on every existing row so that none keeps the NULL that
 * ADD COLUMN leaves.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddTracksDateCreatedMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN date_created TEXT")
            db.execSQL("UPDATE tracks SET date_created = ''")
        }
    }
}
