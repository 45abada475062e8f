/*
 * Adds a nullable TEXT artist_id column to the tracks table, inside a performSafely block.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddArtistIdMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE tracks ADD COLUMN artist_id TEXT")
        }
    }
}
