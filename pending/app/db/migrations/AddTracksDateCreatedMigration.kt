package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddTracksDateCreatedMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            db.s1("ALTER TABLE tracks ADD COLUMN date_created TEXT")
            // Backfills older rows with an empty string so they never read NULL here.
            db.s1("UPDATE tracks SET date_created = ''")
        }
    }
}
