package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddArtistIdMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // Rows present before this step read artist_id as NULL, and nothing backfills them.
            db.s1("ALTER TABLE tracks ADD COLUMN artist_id TEXT")
        }
    }
}
