/*
 * Builds the starting schema in one performSafely block: the tracks table, the playlists table
 * (from DatabaseSchema), the users table, and a trigger that ties tracks to playlists.
 */
package app.db.migrations

import app.db.DatabaseSchema
import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateInitialSchemaMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY,track_id TEXT,title TEXT,subtitle TEXT,duration INTEGER,image_url TEXT,artist_name TEXT,info TEXT,venue_name TEXT,city TEXT,state TEXT,url TEXT,container_title TEXT,is_offline INTEGER,playlist_id INTEGER,user TEXT,container_id INTEGER )")
            db.execSQL(DatabaseSchema.createPlaylistsTable)
            db.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY,login TEXT,password_hash INTEGER,last_login_time INTEGER )")
            // Created last because it is declared on playlists, which must already exist. After
            // each playlist row is deleted, it removes the tracks whose playlist_id equals that
            // row's _id.
            db.execSQL("CREATE TRIGGER delete_tracks_trigger\nAFTER DELETE ON playlists\nFOR EACH ROW\nBEGIN\nDELETE FROM tracks WHERE playlist_id = OLD._id; END;")
        }
    }
}
