package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class TracksSummaryHlsMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            db.s1("ALTER TABLE tracks ADD COLUMN summary TEXT")
            // Rows already present get an empty summary instead of NULL. Rows inserted later stay
            // NULL unless the insert sets summary.
            db.s1("UPDATE tracks SET summary = ''")
            db.s1("ALTER TABLE tracks ADD COLUMN is_hls INTEGER")
        }
    }
}
