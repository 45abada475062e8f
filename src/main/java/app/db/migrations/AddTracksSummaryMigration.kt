/*
 * Adds a summary TEXT column to tracks, then sets it on all existing rows to replace the NULL that
 * ADD COLUMN leaves.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddTracksSummaryMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN summary TEXT")
            db.execSQL("UPDATE tracks SET summary = ''")
        }
    }
}
