package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class AddBusinessModelMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // Existing tracks get NULL businessModel because the column has no default.
            db.s1("ALTER TABLE tracks ADD COLUMN businessModel INTEGER")
        }
    }
}
