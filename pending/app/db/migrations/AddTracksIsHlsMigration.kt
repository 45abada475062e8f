package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddTracksIsHlsMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // SQLite rejects a duplicate column, so adding is_hls twice fails.
            db.s1("ALTER TABLE tracks ADD COLUMN is_hls INTEGER")
        }
    }
}
