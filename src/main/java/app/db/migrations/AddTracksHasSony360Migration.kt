/*
 * Adds an INTEGER flag column to tracks; SQLite stores NULL for it on rows that already exist.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddTracksHasSony360Migration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN has_sony360 INTEGER")
        }
    }
}
