/*
 * Room database implementation for eight SQLite tables at schema version 12, covering shows,
 * playlists, tracks and five link tables keyed by user, playlist, show or track ids.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured helper factory, and that
 * delegate's callbacks create the tables, drop them, check that an opened file still matches, and
 * forward lifecycle events to registered callbacks. On open, the delegate stores the connection
 * and starts invalidation tracking over the table list from createInvalidationTracker, and only
 * then runs user callbacks. clearAllTables empties those same tables in one transaction. The four
 * DAO getters each build their implementation once, lazily, and share it afterwards.
 */
package net.bravatec.downloaddatabase.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.PlaylistDao;
import dao.PlaylistDaoImpl;
import dao.ShowDao;
import dao.ShowDaoImpl;
import dao.TrackDao;
import dao.TrackDaoImpl;
import dao.UserDao;
import dao.UserDaoImpl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;

/**
 * Concrete database class. Each DAO accessor returns a single cached instance built against this
 * object, and all schema knowledge lives in createOpenHelper.
 */
public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * Set once by queueDao. It is volatile so that a thread reading it outside the lock sees a fully
   * built TrackDaoImpl.
   */
  private volatile TrackDao _trackDao;

  /**
   * Set once by libraryDao. It is read without the lock on the fast path, so it must stay
   * volatile.
   */
  private volatile ShowDao _showDao;

  /**
   * Set once by downloadDao, which returns a PlaylistDao despite its method name.
   */
  private volatile PlaylistDao _playlistDao;

  /**
   * Set once by statusDao. It holds the UserDaoImpl for this database instance.
   */
  private volatile UserDao _userDao;

  /**
   * The DDL in createAllTables, the expected tables in onValidateSchema and the two hashes passed with the delegate all
   * describe one schema at version 12. A change to any one of them has to be carried into the
   * others.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 12 together with its identity hashes
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs on a file that has no tables yet. Because every statement uses IF NOT EXISTS, running
      // it against a file that already holds some of these tables leaves those tables unchanged.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every column declared in these statements has an expected entry in onValidateSchema with the same type,
        // nullability and key position. A database created here has to pass that check, so change
        // both places together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shows` (`container_id` TEXT NOT NULL, `page_url` TEXT, `image_url` TEXT, `video_preview_url` TEXT, `title` TEXT, `prev_id` TEXT, `next_id` TEXT, `info` TEXT, `date` TEXT, `artist` TEXT, `is_preorder` INTEGER, `start_date` TEXT, `end_date` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `notes` TEXT, `artist_id` TEXT, `products` TEXT, `is_in_subscription_program` INTEGER, `has_svod` INTEGER, `released_year` TEXT, `is_album` INTEGER, `coming_soon_start_date` TEXT, `date_created` TEXT, PRIMARY KEY(`container_id`))");
        // Only playlist_id is NOT NULL. The other five columns may hold NULL and are validated
        // with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`playlist_id` TEXT NOT NULL, `title` TEXT, `total_running_time` INTEGER, `tracks_number` INTEGER, `image_url` TEXT, `create_date` TEXT, PRIMARY KEY(`playlist_id`))");
        // container_id is declared INTEGER here, and its expected entry in onValidateSchema is INTEGER too; keep
        // the two in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`track_id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `duration` INTEGER, `container_id` INTEGER, `image_url` TEXT, `artist_name` TEXT, `artist_id` TEXT, `info` TEXT, `summary` TEXT, `date_created` TEXT, `venue_name` TEXT, `city` TEXT, `state` TEXT, `url` TEXT, `container_title` TEXT, `offline_state` INTEGER, `is_hls` INTEGER, PRIMARY KEY(`track_id`))");
        // The composite key makes a (user, playlist_id) pair unique, so inserting the same pair a
        // second time violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_playlist` (`user` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, PRIMARY KEY(`user`, `playlist_id`))");
        // The key covers (user, container_id). A user can link to many shows, but to any one show
        // only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_show` (`user` TEXT NOT NULL, `container_id` TEXT NOT NULL, PRIMARY KEY(`user`, `container_id`))");
        // This is the one link table without a composite key. The autoincrementing rowId lets the
        // same playlist_id and track_id pair appear in several rows, for example a track listed
        // twice in one playlist, and SQLite never reuses a rowId after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_track` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `playlist_id` TEXT NOT NULL, `track_id` TEXT NOT NULL)");
        // The key covers (container_id, track_id), in that order, matching primary key positions 1
        // and 2 in the validation step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `show_track` (`container_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, PRIMARY KEY(`container_id`, `track_id`))");
        // business_model is the only non-key column in the schema declared NOT NULL, so every
        // insert here must supply a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_track_business_model` (`user` TEXT NOT NULL, `track_id` TEXT NOT NULL, `business_model` INTEGER NOT NULL, PRIMARY KEY(`user`, `track_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row under a fixed id holds the identity hash. INSERT OR REPLACE overwrites that
        // row rather than adding a second one, and the stored string must equal the first hash
        // passed with the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe1c3b5081d0948bcc365f09dd596595')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // These drops must name every table created in createAllTables; room_master_table is left in place. When
        // mCallbacks is non-null, each of its entries gets onDestructiveMigration only after all eight drops have run.
        _db.execSQL("DROP TABLE IF EXISTS `shows`");
        // Drop order does not matter, because no table declares a foreign key; every expected
        // foreign key set in onValidateSchema is empty.
        _db.execSQL("DROP TABLE IF EXISTS `playlists`");
        _db.execSQL("DROP TABLE IF EXISTS `tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `user_playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `user_show`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist_track`");
        _db.execSQL("DROP TABLE IF EXISTS `show_track`");
        _db.execSQL("DROP TABLE IF EXISTS `user_track_business_model`");
        // mCallbacks may be null when no callbacks were registered, so every loop over it is
        // guarded. The size is read once before the loop starts.
        if (DownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DownloadDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist by the time this runs. The method adds nothing of its own and
      // only passes the new database to each registered callback in list order.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (DownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DownloadDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and each entry's onOpen; keep this order.
        DownloadDatabase_Impl.this.mDatabase = _db;
        // This attaches the invalidation tracker to the connection just opened. The tracker then
        // watches the eight tables named in createInvalidationTracker.
        DownloadDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (DownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DownloadDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Left empty: nothing needs to run after a migration step completes.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration changes tables. The shadow table map in
        // createInvalidationTracker is empty, so this schema itself declares no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The capacity of 25 equals the number of columns put below, so the map never resizes. The
        // capacity is only a sizing hint; the entries decide what is checked.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsShows = new HashMap<String, androidx.room.util.TableInfo.Column>(25);
        // Column arguments are name, type, notNull, primary key position and default. Position 0
        // means the column is outside the key, and positions 1, 2 and so on give its place within
        // a composite key. container_id is the sole key column here, so it gets 1, and every other
        // column gets 0.
        _columnsShows.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 1, null, 1));
        _columnsShows.put("page_url", new androidx.room.util.TableInfo.Column("page_url", "TEXT", false, 0, null, 1));
        _columnsShows.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsShows.put("video_preview_url", new androidx.room.util.TableInfo.Column("video_preview_url", "TEXT", false, 0, null, 1));
        _columnsShows.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsShows.put("prev_id", new androidx.room.util.TableInfo.Column("prev_id", "TEXT", false, 0, null, 1));
        _columnsShows.put("next_id", new androidx.room.util.TableInfo.Column("next_id", "TEXT", false, 0, null, 1));
        _columnsShows.put("info", new androidx.room.util.TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsShows.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsShows.put("artist", new androidx.room.util.TableInfo.Column("artist", "TEXT", false, 0, null, 1));
        _columnsShows.put("is_preorder", new androidx.room.util.TableInfo.Column("is_preorder", "INTEGER", false, 0, null, 1));
        _columnsShows.put("start_date", new androidx.room.util.TableInfo.Column("start_date", "TEXT", false, 0, null, 1));
        _columnsShows.put("end_date", new androidx.room.util.TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
        _columnsShows.put("venue_name", new androidx.room.util.TableInfo.Column("venue_name", "TEXT", false, 0, null, 1));
        _columnsShows.put("venue_city", new androidx.room.util.TableInfo.Column("venue_city", "TEXT", false, 0, null, 1));
        _columnsShows.put("venue_state", new androidx.room.util.TableInfo.Column("venue_state", "TEXT", false, 0, null, 1));
        _columnsShows.put("notes", new androidx.room.util.TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsShows.put("artist_id", new androidx.room.util.TableInfo.Column("artist_id", "TEXT", false, 0, null, 1));
        _columnsShows.put("products", new androidx.room.util.TableInfo.Column("products", "TEXT", false, 0, null, 1));
        _columnsShows.put("is_in_subscription_program", new androidx.room.util.TableInfo.Column("is_in_subscription_program", "INTEGER", false, 0, null, 1));
        _columnsShows.put("has_svod", new androidx.room.util.TableInfo.Column("has_svod", "INTEGER", false, 0, null, 1));
        _columnsShows.put("released_year", new androidx.room.util.TableInfo.Column("released_year", "TEXT", false, 0, null, 1));
        _columnsShows.put("is_album", new androidx.room.util.TableInfo.Column("is_album", "INTEGER", false, 0, null, 1));
        _columnsShows.put("coming_soon_start_date", new androidx.room.util.TableInfo.Column("coming_soon_start_date", "TEXT", false, 0, null, 1));
        _columnsShows.put("date_created", new androidx.room.util.TableInfo.Column("date_created", "TEXT", false, 0, null, 1));
        // Empty sets mean the check expects the live table to have no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysShows = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesShows = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoShows = new androidx.room.util.TableInfo("shows", _columnsShows, _foreignKeysShows, _indicesShows);
        // Reads the table's current columns, keys and indices from the open database, so the
        // comparison below is against the real file and not against the DDL.
        final androidx.room.util.TableInfo _existingShows = androidx.room.util.TableInfo.read(_db, "shows");
        // Any difference in a column's type, nullability or key position, or a missing or extra
        // column, makes equals fail. Validation then stops at this table, and later tables are not
        // examined.
        if (! _infoShows.equals(_existingShows)) {
          // The message names the table and its model class, then prints both descriptions, so a
          // mismatch can be diagnosed by comparing the Expected and Found blocks.
          return new RoomOpenHelper.ValidationResult(false, "shows(net.bravatec.downloaddatabase.model.DBShow).\n"
                  + " Expected:\n" + _infoShows + "\n"
                  + " Found:\n" + _existingShows);
        }
        // Playlists is validated only after shows passes. Tables are checked in the same order as
        // they are created.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlaylists = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsPlaylists.put("playlist_id", new androidx.room.util.TableInfo.Column("playlist_id", "TEXT", true, 1, null, 1));
        _columnsPlaylists.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlaylists.put("total_running_time", new androidx.room.util.TableInfo.Column("total_running_time", "INTEGER", false, 0, null, 1));
        _columnsPlaylists.put("tracks_number", new androidx.room.util.TableInfo.Column("tracks_number", "INTEGER", false, 0, null, 1));
        _columnsPlaylists.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsPlaylists.put("create_date", new androidx.room.util.TableInfo.Column("create_date", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlaylists = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlaylists = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlaylists = new androidx.room.util.TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        final androidx.room.util.TableInfo _existingPlaylists = androidx.room.util.TableInfo.read(_db, "playlists");
        if (! _infoPlaylists.equals(_existingPlaylists)) {
          return new RoomOpenHelper.ValidationResult(false, "playlists(net.bravatec.downloaddatabase.model.DBPlaylist).\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists);
        }
        // Eighteen columns, only track_id non-null. duration, container_id, offline_state and
        // is_hls are the INTEGER columns, and all of them may be NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTracks = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        _columnsTracks.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 1, null, 1));
        _columnsTracks.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTracks.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsTracks.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsTracks.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "INTEGER", false, 0, null, 1));
        _columnsTracks.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsTracks.put("artist_name", new androidx.room.util.TableInfo.Column("artist_name", "TEXT", false, 0, null, 1));
        _columnsTracks.put("artist_id", new androidx.room.util.TableInfo.Column("artist_id", "TEXT", false, 0, null, 1));
        _columnsTracks.put("info", new androidx.room.util.TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsTracks.put("summary", new androidx.room.util.TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsTracks.put("date_created", new androidx.room.util.TableInfo.Column("date_created", "TEXT", false, 0, null, 1));
        _columnsTracks.put("venue_name", new androidx.room.util.TableInfo.Column("venue_name", "TEXT", false, 0, null, 1));
        _columnsTracks.put("city", new androidx.room.util.TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsTracks.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsTracks.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTracks.put("container_title", new androidx.room.util.TableInfo.Column("container_title", "TEXT", false, 0, null, 1));
        _columnsTracks.put("offline_state", new androidx.room.util.TableInfo.Column("offline_state", "INTEGER", false, 0, null, 1));
        _columnsTracks.put("is_hls", new androidx.room.util.TableInfo.Column("is_hls", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTracks = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTracks = new androidx.room.util.TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final androidx.room.util.TableInfo _existingTracks = androidx.room.util.TableInfo.read(_db, "tracks");
        if (! _infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(net.bravatec.downloaddatabase.model.DBTrack).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserPlaylist = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // user is first in PRIMARY KEY(`user`, `playlist_id`), so it has position 1 and
        // playlist_id has position 2. Swapping the order in the DDL would swap the positions
        // SQLite reports and fail this check.
        _columnsUserPlaylist.put("user", new androidx.room.util.TableInfo.Column("user", "TEXT", true, 1, null, 1));
        _columnsUserPlaylist.put("playlist_id", new androidx.room.util.TableInfo.Column("playlist_id", "TEXT", true, 2, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserPlaylist = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserPlaylist = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserPlaylist = new androidx.room.util.TableInfo("user_playlist", _columnsUserPlaylist, _foreignKeysUserPlaylist, _indicesUserPlaylist);
        final androidx.room.util.TableInfo _existingUserPlaylist = androidx.room.util.TableInfo.read(_db, "user_playlist");
        if (! _infoUserPlaylist.equals(_existingUserPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "user_playlist(net.bravatec.downloaddatabase.model.UserPlaylistCrossRef).\n"
                  + " Expected:\n" + _infoUserPlaylist + "\n"
                  + " Found:\n" + _existingUserPlaylist);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserShow = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsUserShow.put("user", new androidx.room.util.TableInfo.Column("user", "TEXT", true, 1, null, 1));
        // container_id is TEXT here, as in shows. The value is compared with a TEXT column type,
        // not the INTEGER type that tracks uses.
        _columnsUserShow.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 2, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserShow = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserShow = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserShow = new androidx.room.util.TableInfo("user_show", _columnsUserShow, _foreignKeysUserShow, _indicesUserShow);
        final androidx.room.util.TableInfo _existingUserShow = androidx.room.util.TableInfo.read(_db, "user_show");
        if (! _infoUserShow.equals(_existingUserShow)) {
          return new RoomOpenHelper.ValidationResult(false, "user_show(net.bravatec.downloaddatabase.model.UserShowCrossRef).\n"
                  + " Expected:\n" + _infoUserShow + "\n"
                  + " Found:\n" + _existingUserShow);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlaylistTrack = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // rowId is expected with notNull false. The DDL declares it INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL, and this entry must describe that declaration as
        // written.
        _columnsPlaylistTrack.put("rowId", new androidx.room.util.TableInfo.Column("rowId", "INTEGER", false, 1, null, 1));
        // playlist_id and track_id are required but hold key position 0, because this table's only
        // key column is rowId.
        _columnsPlaylistTrack.put("playlist_id", new androidx.room.util.TableInfo.Column("playlist_id", "TEXT", true, 0, null, 1));
        _columnsPlaylistTrack.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlaylistTrack = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlaylistTrack = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlaylistTrack = new androidx.room.util.TableInfo("playlist_track", _columnsPlaylistTrack, _foreignKeysPlaylistTrack, _indicesPlaylistTrack);
        final androidx.room.util.TableInfo _existingPlaylistTrack = androidx.room.util.TableInfo.read(_db, "playlist_track");
        if (! _infoPlaylistTrack.equals(_existingPlaylistTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist_track(net.bravatec.downloaddatabase.model.PlaylistTrackCrossRef).\n"
                  + " Expected:\n" + _infoPlaylistTrack + "\n"
                  + " Found:\n" + _existingPlaylistTrack);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsShowTrack = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // Both columns are NOT NULL and form the key in order: container_id at position 1,
        // track_id at position 2.
        _columnsShowTrack.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 1, null, 1));
        _columnsShowTrack.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 2, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysShowTrack = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesShowTrack = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoShowTrack = new androidx.room.util.TableInfo("show_track", _columnsShowTrack, _foreignKeysShowTrack, _indicesShowTrack);
        final androidx.room.util.TableInfo _existingShowTrack = androidx.room.util.TableInfo.read(_db, "show_track");
        if (! _infoShowTrack.equals(_existingShowTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "show_track(net.bravatec.downloaddatabase.model.ShowTrackCrossRef).\n"
                  + " Expected:\n" + _infoShowTrack + "\n"
                  + " Found:\n" + _existingShowTrack);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserTrackBusinessModel = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsUserTrackBusinessModel.put("user", new androidx.room.util.TableInfo.Column("user", "TEXT", true, 1, null, 1));
        _columnsUserTrackBusinessModel.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 2, null, 1));
        // business_model is expected with notNull true and key position 0, matching the NOT NULL
        // INTEGER column outside the (user, track_id) key.
        _columnsUserTrackBusinessModel.put("business_model", new androidx.room.util.TableInfo.Column("business_model", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserTrackBusinessModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserTrackBusinessModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserTrackBusinessModel = new androidx.room.util.TableInfo("user_track_business_model", _columnsUserTrackBusinessModel, _foreignKeysUserTrackBusinessModel, _indicesUserTrackBusinessModel);
        final androidx.room.util.TableInfo _existingUserTrackBusinessModel = androidx.room.util.TableInfo.read(_db, "user_track_business_model");
        if (! _infoUserTrackBusinessModel.equals(_existingUserTrackBusinessModel)) {
          return new RoomOpenHelper.ValidationResult(false, "user_track_business_model(net.bravatec.downloaddatabase.model.UserTrackBusinessModelCrossRef).\n"
                  + " Expected:\n" + _infoUserTrackBusinessModel + "\n"
                  + " Found:\n" + _existingUserTrackBusinessModel);
        }
        // Reached only when all eight tables compared equal. A successful result carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe1c3b5081d0948bcc365f09dd596595", "645dc0b87e4b4369a6c85f9f8b176185");
    // The delegate is installed as the helper's callback, so creating, opening and migrating the
    // file all route through the methods above. The database name comes from the configuration as
    // given.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelperDelegate)
        .build();
    // The helper is built by whichever factory the configuration holds, so the SQLite
    // implementation in use is chosen outside this class.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has FTS shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view maps onto underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same eight tables that createAllTables creates and clearAllTables clears.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shows","playlists","tracks","user_playlist","user_show","playlist_track","show_track","user_track_business_model");
  }

  // Empties every table in one transaction, then checkpoints the WAL and vacuums
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // because clearing and vacuuming can take long.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction starts, and the finally block uses
    // this same handle.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Everything up to setTransactionSuccessful() runs inside the try. A failing DELETE skips it and goes straight to
      // the finally, so endTransaction() still runs.
      super.beginTransaction();
      // These DELETEs run in one transaction. If, for example, the tracks DELETE throws,
      // setTransactionSuccessful is never reached, endTransaction rolls back, and shows and
      // playlists keep their rows too.
      _db.execSQL("DELETE FROM `shows`");
      _db.execSQL("DELETE FROM `playlists`");
      _db.execSQL("DELETE FROM `tracks`");
      _db.execSQL("DELETE FROM `user_playlist`");
      _db.execSQL("DELETE FROM `user_show`");
      _db.execSQL("DELETE FROM `playlist_track`");
      _db.execSQL("DELETE FROM `show_track`");
      _db.execSQL("DELETE FROM `user_track_business_model`");
      // Marks the transaction for commit. The commit itself happens in endTransaction in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs on both the success path and the failure path. The FULL checkpoint copies WAL content
      // into the main file before VACUUM, and the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. Here it is skipped whenever inTransaction() returns
      // true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Keys are the four DAO interfaces, and each value is the converter list reported by the
   * matching Impl class. The base class uses this map to learn which converter classes each DAO
   * needs.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShowDao.class, ShowDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the returned set is empty.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Supplies no auto migrations. The empty array gives a fixed-size empty list.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  /**
   * Double-checked lazy init. The unlocked read returns quickly once the DAO exists, and the
   * second null check inside the lock stops two racing threads from each building a
   * PlaylistDaoImpl.
   */
  @Override
  public PlaylistDao downloadDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      // Locks on the database object itself, the same monitor the other three getters use, so
      // concurrent first calls to different getters wait for one another.
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDaoImpl(this);
        }
        return _playlistDao;
      }
    }
  }

  /**
   * Returns the ShowDao. Its first call builds a ShowDaoImpl under the shared lock, and later
   * calls return that instance without locking.
   */
  @Override
  public ShowDao libraryDao() {
    if (_showDao != null) {
      return _showDao;
    } else {
      synchronized(this) {
        if(_showDao == null) {
          _showDao = new ShowDaoImpl(this);
        }
        return _showDao;
      }
    }
  }

  /**
   * Returns the TrackDao, built once under the same double-checked pattern with the shared lock.
   */
  @Override
  public TrackDao queueDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDaoImpl(this);
        }
        return _trackDao;
      }
    }
  }

  /**
   * Returns the UserDao. As with the other getters, every caller gets the same UserDaoImpl tied to
   * this database.
   */
  @Override
  public UserDao statusDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
