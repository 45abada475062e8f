/*
 * Creates the tracks table with the same column list that CreateInitialSchemaMigration uses. The
 * statement has no IF NOT EXISTS, so SQLite rejects it when a tracks table already exists.
 */
package app.db.migrations

import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateTracksTableMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY,track_id TEXT,title TEXT,subtitle TEXT,duration INTEGER,image_url TEXT,artist_name TEXT,info TEXT,venue_name TEXT,city TEXT,state TEXT,url TEXT,container_title TEXT,is_offline INTEGER,playlist_id INTEGER,user TEXT,container_id INTEGER )")
        }
    }
}
