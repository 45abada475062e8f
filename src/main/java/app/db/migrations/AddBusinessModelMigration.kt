/*
 * Adds an INTEGER businessModel column to tracks; SQLite leaves it NULL on rows that already
 * exist.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBusinessModelMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN businessModel INTEGER")
        }
    }
}
