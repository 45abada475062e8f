/*
 * Adds summary to tracks and fills it on existing rows, then adds is_hls. SQLite rejects either
 * ALTER when that column already exists.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TracksSummaryHlsMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN summary TEXT")
            db.execSQL("UPDATE tracks SET summary = ''")
            db.execSQL("ALTER TABLE tracks ADD COLUMN is_hls INTEGER")
        }
    }
}
