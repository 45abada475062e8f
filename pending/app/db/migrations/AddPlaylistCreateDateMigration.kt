package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddPlaylistCreateDateMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // Needs the playlists table. Older playlists read create_date as NULL, not a date.
            db.s1("ALTER TABLE playlists ADD COLUMN create_date TEXT")
        }
    }
}
