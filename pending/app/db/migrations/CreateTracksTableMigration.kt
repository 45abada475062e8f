package app.db.migrations

import app.db2.Migration
import app.sqlite.CastClient

class CreateTracksTableMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // _id INTEGER PRIMARY KEY aliases the SQLite rowid. playlist_id holds a playlists _id
            // value.
            db.s1("CREATE TABLE tracks (_id INTEGER PRIMARY KEY,track_id TEXT,title TEXT,subtitle TEXT,duration INTEGER,image_url TEXT,artist_name TEXT,info TEXT,venue_name TEXT,city TEXT,state TEXT,url TEXT,container_title TEXT,is_offline INTEGER,playlist_id INTEGER,user TEXT,container_id INTEGER )")
        }
    }
}
