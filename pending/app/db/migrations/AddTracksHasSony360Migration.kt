package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddTracksHasSony360Migration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // Tracks added before this step read has_sony360 as NULL, not 0.
            db.s1("ALTER TABLE tracks ADD COLUMN has_sony360 INTEGER")
        }
    }
}
