/*
 * Adds three nullable columns to playlists, an image URL and two integer totals, through three
 * ALTER statements run in order inside one performSafely block.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddPlaylistsMetadataMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("ALTER TABLE playlists ADD COLUMN image_url TEXT")
            db.execSQL("ALTER TABLE playlists ADD COLUMN total_running_time INTEGER")
            db.execSQL("ALTER TABLE playlists ADD COLUMN tracks_number INTEGER")
        }
    }
}
