package app.db2

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as RoomMigration

object MigrationV11ToV12 : RoomMigration(11, 12) {
    /**
     * Order matters. The link tables are filled from old columns (user, playlist_id,
     * businessModel, user_login) before the tables are rebuilt without them. The triggers come
     * last, once every table has its final name.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // remove rows that are not stored offline
        database.execSQL("DELETE FROM tracks WHERE is_offline = 0 OR is_offline IS NULL;")
        // A NULL is_offline counts as not offline, so only rows marked offline survive into the
        // copies below.
        database.execSQL("DELETE FROM shows WHERE is_offline = 0 OR is_offline IS NULL;")
        database.execSQL("DELETE FROM playlists WHERE if_offline = 0 OR if_offline IS NULL;")

        // creating new user_track_business_model table and data for it
        database.execSQL("CREATE TABLE user_track_business_model (user TEXT NOT NULL, track_id TEXT NOT NULL,\n" +
            "                    business_model INTEGER NOT NULL, PRIMARY KEY (user, track_id));")
        // One user can own the same track several times in old tracks, for example once per
        // playlist. OR IGNORE keeps one of those rows for the (user, track_id) key and skips the
        // rest.
        database.execSQL("INSERT OR IGNORE INTO user_track_business_model (user, track_id, business_model)\n" +
            "                    SELECT user, track_id, businessModel FROM tracks WHERE user IS NOT NULL AND \n" +
            "                    track_id IS NOT NULL AND businessModel IS NOT NULL;")

        // create new playlist_track table and populate it with the playlist data from tracks table
        database.execSQL("CREATE TABLE playlist_track (rowId INTEGER PRIMARY KEY, playlist_id TEXT NOT NULL, track_id TEXT NOT NULL);")
        // Plain INSERT with an auto-assigned rowId, so repeated (playlist_id, track_id) pairs are
        // all kept.
        database.execSQL("INSERT INTO playlist_track (playlist_id, track_id) SELECT playlist_id, track_id \n" +
            "                    FROM tracks WHERE playlist_id IS NOT NULL AND track_id IS NOT NULL;")

        // create new show_track table and populate it with the show data from tracks table
        database.execSQL("CREATE TABLE show_track (container_id TEXT NOT NULL, track_id TEXT NOT NULL, \n" +
            "                    PRIMARY KEY (container_id, track_id));")
        // Track rows without a playlist_id are read as show membership. OR IGNORE drops repeated
        // (container_id, track_id) pairs.
        database.execSQL("INSERT OR IGNORE INTO show_track (container_id, track_id) SELECT container_id, \n" +
            "                    track_id FROM tracks WHERE playlist_id IS NULL AND track_id IS NOT NULL AND\n" +
            "                    container_id IS NOT NULL;")

        // create user_playlist table and populate it with user playlist relations from playlists table
        database.execSQL("CREATE TABLE user_playlist (user TEXT NOT NULL, playlist_id TEXT NOT NULL, PRIMARY KEY (user, playlist_id));")
        // Plain INSERT: a repeated (user_login, _id) pair would break the primary key and stop
        // this statement.
        database.execSQL("INSERT INTO user_playlist (user, playlist_id) SELECT user_login, _id FROM \n" +
            "                    playlists WHERE user_login IS NOT NULL AND _id IS NOT NULL;")

        // create user_show table and populate it with the distinct data from shows table
        database.execSQL("CREATE TABLE user_show (user TEXT NOT NULL, container_id TEXT NOT NULL, PRIMARY KEY (user, container_id));")
        // DISTINCT collapses several show rows for the same user and container into one pair, so
        // the primary key holds.
        database.execSQL("INSERT INTO user_show (user, container_id) SELECT DISTINCT user_login, container_id \n" +
            "                    FROM shows WHERE user_login IS NOT NULL AND container_id IS NOT NULL;")

        // create new playlists table without unused fields and populate it
        database.execSQL("CREATE TABLE playlists_new (playlist_id TEXT PRIMARY KEY NOT NULL,title TEXT,\n" +
            "                    image_url TEXT,total_running_time INT,tracks_number INT,create_date TEXT);")
        // Old _id becomes playlist_id. user_login is not copied; it now lives only in
        // user_playlist.
        database.execSQL("INSERT INTO playlists_new (playlist_id, title, image_url, total_running_time,\n" +
            "                    tracks_number, create_date) SELECT _id, title, image_url, total_running_time,\n" +
            "                    tracks_number, create_date FROM playlists WHERE _id IS NOT NULL;")

        // remove the old playlists table and rename playlists_new to playlists
        database.execSQL("DROP TABLE IF EXISTS playlists;")
        // Restores the name that the triggers below refer to.
        database.execSQL("ALTER TABLE playlists_new RENAME TO playlists;")

        // delete all duplicated tracks
        database.execSQL("DELETE from tracks where _id not in (select min(_id) from tracks group by track_id);")

        // create new tracks table without unused fields and populate it
        database.execSQL("CREATE TABLE tracks_new (track_id TEXT PRIMARY KEY NOT NULL,title TEXT,subtitle TEXT,\n" +
            "                    duration INTEGER,image_url TEXT,artist_name TEXT,info TEXT,venue_name TEXT,city TEXT,\n" +
            "                    state TEXT,url TEXT,container_title TEXT, container_id INTEGER , summary TEXT, \n" +
            "                    offline_state INTEGER, is_hls INTEGER, artist_id TEXT, date_created TEXT);")
        // The dedup above keeps the lowest _id per track_id, so if rows 3 and 7 share a track_id,
        // only 3 remains. That lets this plain INSERT satisfy the primary key. is_offline is
        // carried over as offline_state.
        database.execSQL("INSERT INTO tracks_new (track_id, title, subtitle, duration, image_url, artist_name,\n" +
            "                     info, venue_name, city, state, url, container_title,container_id, summary, offline_state, \n" +
            "                     is_hls, artist_id, date_created) SELECT track_id, title, subtitle, duration, \n" +
            "                     image_url, artist_name, info, venue_name, city, state, url, container_title, container_id,\n" +
            "                     summary, is_offline, is_hls, artist_id, date_created \n" +
            "                     FROM tracks WHERE track_id IS NOT NULL;")

        // remove the old tracks table and rename tracks_new back to tracks
        database.execSQL("DROP TABLE IF EXISTS tracks;")
        // The trigger bodies below delete from tracks by this final name.
        database.execSQL("ALTER TABLE tracks_new RENAME TO tracks;")

        // delete all duplicated shows
        database.execSQL("DELETE from shows where _id not in (select min(_id) from shows group by container_id);")

        // create new shows table without unused fields and populate it
        database.execSQL("CREATE TABLE shows_new (container_id TEXT PRIMARY KEY NOT NULL,page_url TEXT, \n" +
            "                        image_url TEXT,video_preview_url TEXT,title TEXT,prev_id TEXT,next_id TEXT, \n" +
            "                        info TEXT,date TEXT,artist TEXT,is_preorder INTEGER,start_date TEXT,end_date TEXT, \n" +
            "                        venue_name TEXT,venue_city TEXT,venue_state TEXT,notes TEXT,artist_id TEXT, \n" +
            "                        products TEXT,is_in_subscription_program INTEGER,has_svod INTEGER,released_year TEXT, \n" +
            "                        is_album INTEGER,coming_soon_start_date TEXT,date_created TEXT);")
        // Shows were deduplicated by container_id just above, keeping the lowest _id, so this
        // INSERT meets the new primary key.
        database.execSQL("INSERT INTO shows_new (container_id, page_url, image_url, video_preview_url, \n" +
            "                    title, prev_id, next_id, info, date, artist, is_preorder, start_date, end_date, \n" +
            "                    venue_name, venue_city, venue_state, notes, artist_id, products, is_in_subscription_program,\n" +
            "                    has_svod, released_year, is_album, coming_soon_start_date, date_created) SELECT container_id,\n" +
            "                    page_url, image_url, video_preview_url, title, prev_id, next_id, info, date, artist,\n" +
            "                    is_preorder, start_date, end_date, venue_name, venue_city, venue_state, notes,\n" +
            "                    artist_id, products, is_in_subscription_program, has_svod, released_year, is_album,\n" +
            "                    coming_soon_start_date, date_created FROM shows WHERE container_id IS NOT NULL;")

        // remove the old shows table and rename shows_new back to shows
        database.execSQL("DROP TABLE IF EXISTS shows;")
        // Each trigger runs after its delete, so a count of 0 means the removed row was the last
        // link. The triggers chain: deleting the last user_show row for a show fires trigger 2,
        // and its DELETE on show_track in turn fires delete_show_track_trigger. The playlist
        // triggers chain the same way through playlist_track.
        database.execSQL("ALTER TABLE shows_new RENAME TO shows;")

        /*
            The rest of the migration creates delete triggers that clean up rows
            which are no longer referenced.
         */

        /*
            When a record of user_show is deleted and no other record of user_show
            refers to OLD.container_id anymore, remove that show from shows table.
         */
        database.execSQL("CREATE TRIGGER delete_user_show_trigger_1 AFTER DELETE ON user_show  \n" +
            "                        WHEN ((select count() from  user_show where container_id = OLD.container_id) = 0)  \n" +
            "                        BEGIN  \n" +
            "                        DELETE FROM shows WHERE container_id = OLD.container_id;  \n" +
            "                        END;")

        // same check, removing the show's links from show_track table
        database.execSQL("CREATE TRIGGER delete_user_show_trigger_2 AFTER DELETE ON user_show  \n" +
            "                        WHEN ((select count() from  user_show where container_id = OLD.container_id) = 0)  \n" +
            "                        BEGIN  \n" +
            "                        DELETE FROM show_track WHERE container_id = OLD.container_id;  \n" +
            "                        END;")

        /*
        When a record is deleted from show_track table, make the following check:
        if there is a link like "track_A_ID = OLD.track_ID" in playlist_track table, do nothing,
        else remove the track_A_ID = OLD.track_ID record from tracks table.
            */
        database.execSQL("CREATE TRIGGER delete_show_track_trigger AFTER DELETE ON show_track  \n" +
            "                        WHEN ((select count() from  playlist_track where track_id = OLD.track_id) = 0)  \n" +
            "                        BEGIN  \n" +
            "                        DELETE FROM tracks WHERE track_id = OLD.track_id;  \n" +
            "                        END;")

        // when no user refers to a playlist anymore, remove it from playlists table
        database.execSQL("CREATE TRIGGER delete_user_playlist_trigger_1 AFTER DELETE ON user_playlist  \n" +
            "                        WHEN ((select count() from  user_playlist where playlist_id = OLD.playlist_id) = 0)  \n" +
            "                        BEGIN  \n" +
            "                        DELETE FROM playlists WHERE playlist_id = OLD.playlist_id;\n" +
            "                        END;")

        // same check, removing the playlist's links from playlist_track table
        database.execSQL("CREATE TRIGGER delete_user_playlist_trigger_2 AFTER DELETE ON user_playlist  \n" +
            "                        WHEN ((select count() from  user_playlist where playlist_id = OLD.playlist_id) = 0)  \n" +
            "                        BEGIN  \n" +
            "                        DELETE FROM playlist_track WHERE playlist_id = OLD.playlist_id;  \n" +
            "                        END;")

        /*
        When a record is deleted from playlist_track table, make the following check:
        if there is a link like "track_A_ID = OLD.track_ID" in playlist_track or show_track table, do nothing,
        else remove the track_A_ID = OLD.track_ID record from tracks table.
            */
        database.execSQL("CREATE TRIGGER delete_playlist_track_trigger AFTER DELETE ON playlist_track\n" +
            "                    WHEN ((select count() from  playlist_track where track_id = OLD.track_id) = 0) AND\n" +
            "                    ((select count() from  show_track where track_id = OLD.track_id) = 0)\n" +
            "                    BEGIN \n" +
            "                \tDELETE FROM tracks WHERE track_id = OLD.track_id;\n" +
            "                    END;")
    }
}
