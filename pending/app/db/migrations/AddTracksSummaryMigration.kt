package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddTracksSummaryMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            db.s1("ALTER TABLE tracks ADD COLUMN summary TEXT")
            // Older rows get an empty summary instead of NULL. Later inserts may still leave it
            // NULL.
            db.s1("UPDATE tracks SET summary = ''")
        }
    }
}
