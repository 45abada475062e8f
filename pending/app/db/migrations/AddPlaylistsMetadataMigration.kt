package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddPlaylistsMetadataMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // One column per ALTER TABLE in SQLite. Existing playlists get NULL in each new
            // column.
            db.s1("ALTER TABLE playlists ADD COLUMN image_url TEXT")
            db.s1("ALTER TABLE playlists ADD COLUMN total_running_time INTEGER")
            db.s1("ALTER TABLE playlists ADD COLUMN tracks_number INTEGER")
        }
    }
}
