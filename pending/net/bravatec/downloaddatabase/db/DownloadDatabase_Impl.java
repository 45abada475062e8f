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

import app.room.support.a2_2;
import app.room.support.d2_2;
import app.room.support.l0_2;
import app.room.support.n_2;

public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * All four DAO fields are volatile so that the unsynchronized first read in each accessor sees a
   * fully built instance. The double-checked locking below depends on this.
   */
  private volatile TrackDao _trackDao;

  private volatile ShowDao _showDao;

  private volatile PlaylistDao _playlistDao;

  private volatile UserDao _userDao;

  /**
   * The DDL in a, the expected tables in g and the two hashes passed with the delegate all
   * describe one schema at version 12. A change to any one of them has to be carried into the
   * others.
   */
  @Override
  protected b7.g_2 j(n_2 configuration) {
    // Schema version 12 together with its identity hashes
    final d2_2 _openHelperDelegate = new d2_2(configuration, new d2_2.b_2(12) {
      @Override
      public void a(b7.f_2 _db) {
        // Every column declared in these statements has an expected entry in g with the same type,
        // nullability and key position. A database created here has to pass that check, so change
        // both places together.
        _db.s1("CREATE TABLE IF NOT EXISTS `shows` (`container_id` TEXT NOT NULL, `page_url` TEXT, `image_url` TEXT, `video_preview_url` TEXT, `title` TEXT, `prev_id` TEXT, `next_id` TEXT, `info` TEXT, `date` TEXT, `artist` TEXT, `is_preorder` INTEGER, `start_date` TEXT, `end_date` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `notes` TEXT, `artist_id` TEXT, `products` TEXT, `is_in_subscription_program` INTEGER, `has_svod` INTEGER, `released_year` TEXT, `is_album` INTEGER, `coming_soon_start_date` TEXT, `date_created` TEXT, PRIMARY KEY(`container_id`))");
        _db.s1("CREATE TABLE IF NOT EXISTS `playlists` (`playlist_id` TEXT NOT NULL, `title` TEXT, `total_running_time` INTEGER, `tracks_number` INTEGER, `image_url` TEXT, `create_date` TEXT, PRIMARY KEY(`playlist_id`))");
        // container_id is declared INTEGER here, and its expected entry in g is INTEGER too; keep
        // the two in step.
        _db.s1("CREATE TABLE IF NOT EXISTS `tracks` (`track_id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `duration` INTEGER, `container_id` INTEGER, `image_url` TEXT, `artist_name` TEXT, `artist_id` TEXT, `info` TEXT, `summary` TEXT, `date_created` TEXT, `venue_name` TEXT, `city` TEXT, `state` TEXT, `url` TEXT, `container_title` TEXT, `offline_state` INTEGER, `is_hls` INTEGER, PRIMARY KEY(`track_id`))");
        _db.s1("CREATE TABLE IF NOT EXISTS `user_playlist` (`user` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, PRIMARY KEY(`user`, `playlist_id`))");
        _db.s1("CREATE TABLE IF NOT EXISTS `user_show` (`user` TEXT NOT NULL, `container_id` TEXT NOT NULL, PRIMARY KEY(`user`, `container_id`))");
        // Unlike the other link tables, this one is keyed on an autoincrement rowId, so the same
        // playlist_id and track_id pair can be stored more than once. The composite key of
        // show_track rejects such a duplicate pair instead.
        _db.s1("CREATE TABLE IF NOT EXISTS `playlist_track` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `playlist_id` TEXT NOT NULL, `track_id` TEXT NOT NULL)");
        _db.s1("CREATE TABLE IF NOT EXISTS `show_track` (`container_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, PRIMARY KEY(`container_id`, `track_id`))");
        _db.s1("CREATE TABLE IF NOT EXISTS `user_track_business_model` (`user` TEXT NOT NULL, `track_id` TEXT NOT NULL, `business_model` INTEGER NOT NULL, PRIMARY KEY(`user`, `track_id`))");
        _db.s1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the first hash when the delegate is
        // built, so edit both together whenever the schema changes. The row always uses id 42, so
        // INSERT OR REPLACE keeps a single row rather than adding one per creation.
        _db.s1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe1c3b5081d0948bcc365f09dd596595')");
      }

      @Override
      public void b(b7.f_2 _db) {
        // These drops must name every table created in a; room_master_table is left in place. When
        // h is non-null, each of its entries gets b only after all eight drops have run.
        _db.s1("DROP TABLE IF EXISTS `shows`");
        _db.s1("DROP TABLE IF EXISTS `playlists`");
        _db.s1("DROP TABLE IF EXISTS `tracks`");
        _db.s1("DROP TABLE IF EXISTS `user_playlist`");
        _db.s1("DROP TABLE IF EXISTS `user_show`");
        _db.s1("DROP TABLE IF EXISTS `playlist_track`");
        _db.s1("DROP TABLE IF EXISTS `show_track`");
        _db.s1("DROP TABLE IF EXISTS `user_track_business_model`");
        if (DownloadDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((a2_2.b_2) DownloadDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(b7.f_2 _db) {
        if (DownloadDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((a2_2.b_2) DownloadDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(b7.f_2 _db) {
        // a is assigned before D and before each entry's c is called; keep this order.
        DownloadDatabase_Impl.this.a = _db;
        DownloadDatabase_Impl.this.D(_db);
        if (DownloadDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((a2_2.b_2) DownloadDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(b7.f_2 _db) {
      }

      @Override
      public void f(b7.f_2 _db) {
        w6.b_2.b(_db);
      }

      // Compares each expected table with the one found in the database
      @Override
      public d2_2.c_2 g(b7.f_2 _db) {
        // The initial capacity equals the column count: 25 here, 6 for playlists and 18 for
        // tracks. It is only a sizing hint, so adding a column needs a new put but no change to
        // this number.
        final HashMap<String, w6.f_2.a_2> _columnsShows = new HashMap<String, w6.f_2.a_2>(25);
        _columnsShows.put("container_id", new w6.f_2.a_2("container_id", "TEXT", true, 1, null, 1));
        _columnsShows.put("page_url", new w6.f_2.a_2("page_url", "TEXT", false, 0, null, 1));
        _columnsShows.put("image_url", new w6.f_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsShows.put("video_preview_url", new w6.f_2.a_2("video_preview_url", "TEXT", false, 0, null, 1));
        _columnsShows.put("title", new w6.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsShows.put("prev_id", new w6.f_2.a_2("prev_id", "TEXT", false, 0, null, 1));
        _columnsShows.put("next_id", new w6.f_2.a_2("next_id", "TEXT", false, 0, null, 1));
        _columnsShows.put("info", new w6.f_2.a_2("info", "TEXT", false, 0, null, 1));
        _columnsShows.put("date", new w6.f_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsShows.put("artist", new w6.f_2.a_2("artist", "TEXT", false, 0, null, 1));
        _columnsShows.put("is_preorder", new w6.f_2.a_2("is_preorder", "INTEGER", false, 0, null, 1));
        _columnsShows.put("start_date", new w6.f_2.a_2("start_date", "TEXT", false, 0, null, 1));
        _columnsShows.put("end_date", new w6.f_2.a_2("end_date", "TEXT", false, 0, null, 1));
        _columnsShows.put("venue_name", new w6.f_2.a_2("venue_name", "TEXT", false, 0, null, 1));
        _columnsShows.put("venue_city", new w6.f_2.a_2("venue_city", "TEXT", false, 0, null, 1));
        _columnsShows.put("venue_state", new w6.f_2.a_2("venue_state", "TEXT", false, 0, null, 1));
        _columnsShows.put("notes", new w6.f_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsShows.put("artist_id", new w6.f_2.a_2("artist_id", "TEXT", false, 0, null, 1));
        _columnsShows.put("products", new w6.f_2.a_2("products", "TEXT", false, 0, null, 1));
        _columnsShows.put("is_in_subscription_program", new w6.f_2.a_2("is_in_subscription_program", "INTEGER", false, 0, null, 1));
        _columnsShows.put("has_svod", new w6.f_2.a_2("has_svod", "INTEGER", false, 0, null, 1));
        _columnsShows.put("released_year", new w6.f_2.a_2("released_year", "TEXT", false, 0, null, 1));
        _columnsShows.put("is_album", new w6.f_2.a_2("is_album", "INTEGER", false, 0, null, 1));
        _columnsShows.put("coming_soon_start_date", new w6.f_2.a_2("coming_soon_start_date", "TEXT", false, 0, null, 1));
        _columnsShows.put("date_created", new w6.f_2.a_2("date_created", "TEXT", false, 0, null, 1));
        // No table expects foreign keys or indices. Adding one to the DDL needs a matching entry
        // in that table's set, or the check fails.
        final HashSet<w6.f_2.d_2> _foreignKeysShows = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesShows = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoShows = new w6.f_2("shows", _columnsShows, _foreignKeysShows, _indicesShows);
        final w6.f_2 _existingShows = w6.f_2.a(_db, "shows");
        // The first mismatching table ends the check with a false result that names the table, its
        // model class and both layouts. Tables after it are not examined.
        if (! _infoShows.equals(_existingShows)) {
          return new d2_2.c_2(false, "shows(net.bravatec.downloaddatabase.model.DBShow).\n"
                  + " Expected:\n" + _infoShows + "\n"
                  + " Found:\n" + _existingShows);
        }
        final HashMap<String, w6.f_2.a_2> _columnsPlaylists = new HashMap<String, w6.f_2.a_2>(6);
        _columnsPlaylists.put("playlist_id", new w6.f_2.a_2("playlist_id", "TEXT", true, 1, null, 1));
        _columnsPlaylists.put("title", new w6.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPlaylists.put("total_running_time", new w6.f_2.a_2("total_running_time", "INTEGER", false, 0, null, 1));
        _columnsPlaylists.put("tracks_number", new w6.f_2.a_2("tracks_number", "INTEGER", false, 0, null, 1));
        _columnsPlaylists.put("image_url", new w6.f_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsPlaylists.put("create_date", new w6.f_2.a_2("create_date", "TEXT", false, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysPlaylists = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesPlaylists = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoPlaylists = new w6.f_2("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        final w6.f_2 _existingPlaylists = w6.f_2.a(_db, "playlists");
        if (! _infoPlaylists.equals(_existingPlaylists)) {
          return new d2_2.c_2(false, "playlists(net.bravatec.downloaddatabase.model.DBPlaylist).\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists);
        }
        final HashMap<String, w6.f_2.a_2> _columnsTracks = new HashMap<String, w6.f_2.a_2>(18);
        _columnsTracks.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 1, null, 1));
        _columnsTracks.put("title", new w6.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTracks.put("subtitle", new w6.f_2.a_2("subtitle", "TEXT", false, 0, null, 1));
        _columnsTracks.put("duration", new w6.f_2.a_2("duration", "INTEGER", false, 0, null, 1));
        _columnsTracks.put("container_id", new w6.f_2.a_2("container_id", "INTEGER", false, 0, null, 1));
        _columnsTracks.put("image_url", new w6.f_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsTracks.put("artist_name", new w6.f_2.a_2("artist_name", "TEXT", false, 0, null, 1));
        _columnsTracks.put("artist_id", new w6.f_2.a_2("artist_id", "TEXT", false, 0, null, 1));
        _columnsTracks.put("info", new w6.f_2.a_2("info", "TEXT", false, 0, null, 1));
        _columnsTracks.put("summary", new w6.f_2.a_2("summary", "TEXT", false, 0, null, 1));
        _columnsTracks.put("date_created", new w6.f_2.a_2("date_created", "TEXT", false, 0, null, 1));
        _columnsTracks.put("venue_name", new w6.f_2.a_2("venue_name", "TEXT", false, 0, null, 1));
        _columnsTracks.put("city", new w6.f_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsTracks.put("state", new w6.f_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsTracks.put("url", new w6.f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsTracks.put("container_title", new w6.f_2.a_2("container_title", "TEXT", false, 0, null, 1));
        _columnsTracks.put("offline_state", new w6.f_2.a_2("offline_state", "INTEGER", false, 0, null, 1));
        _columnsTracks.put("is_hls", new w6.f_2.a_2("is_hls", "INTEGER", false, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysTracks = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesTracks = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoTracks = new w6.f_2("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final w6.f_2 _existingTracks = w6.f_2.a(_db, "tracks");
        if (! _infoTracks.equals(_existingTracks)) {
          return new d2_2.c_2(false, "tracks(net.bravatec.downloaddatabase.model.DBTrack).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        final HashMap<String, w6.f_2.a_2> _columnsUserPlaylist = new HashMap<String, w6.f_2.a_2>(2);
        _columnsUserPlaylist.put("user", new w6.f_2.a_2("user", "TEXT", true, 1, null, 1));
        // In these entries the third argument follows NOT NULL in the DDL, and the fourth follows
        // the column's place in the primary key, with 0 for none. Here user is 1 and playlist_id
        // is 2, matching PRIMARY KEY(`user`, `playlist_id`).
        _columnsUserPlaylist.put("playlist_id", new w6.f_2.a_2("playlist_id", "TEXT", true, 2, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysUserPlaylist = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesUserPlaylist = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoUserPlaylist = new w6.f_2("user_playlist", _columnsUserPlaylist, _foreignKeysUserPlaylist, _indicesUserPlaylist);
        final w6.f_2 _existingUserPlaylist = w6.f_2.a(_db, "user_playlist");
        if (! _infoUserPlaylist.equals(_existingUserPlaylist)) {
          return new d2_2.c_2(false, "user_playlist(net.bravatec.downloaddatabase.model.UserPlaylistCrossRef).\n"
                  + " Expected:\n" + _infoUserPlaylist + "\n"
                  + " Found:\n" + _existingUserPlaylist);
        }
        final HashMap<String, w6.f_2.a_2> _columnsUserShow = new HashMap<String, w6.f_2.a_2>(2);
        _columnsUserShow.put("user", new w6.f_2.a_2("user", "TEXT", true, 1, null, 1));
        _columnsUserShow.put("container_id", new w6.f_2.a_2("container_id", "TEXT", true, 2, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysUserShow = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesUserShow = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoUserShow = new w6.f_2("user_show", _columnsUserShow, _foreignKeysUserShow, _indicesUserShow);
        final w6.f_2 _existingUserShow = w6.f_2.a(_db, "user_show");
        if (! _infoUserShow.equals(_existingUserShow)) {
          return new d2_2.c_2(false, "user_show(net.bravatec.downloaddatabase.model.UserShowCrossRef).\n"
                  + " Expected:\n" + _infoUserShow + "\n"
                  + " Found:\n" + _existingUserShow);
        }
        final HashMap<String, w6.f_2.a_2> _columnsPlaylistTrack = new HashMap<String, w6.f_2.a_2>(3);
        // rowId carries false in the third argument because the DDL gives it no NOT NULL. It still
        // carries 1 in the fourth because it is the primary key.
        _columnsPlaylistTrack.put("rowId", new w6.f_2.a_2("rowId", "INTEGER", false, 1, null, 1));
        _columnsPlaylistTrack.put("playlist_id", new w6.f_2.a_2("playlist_id", "TEXT", true, 0, null, 1));
        _columnsPlaylistTrack.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysPlaylistTrack = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesPlaylistTrack = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoPlaylistTrack = new w6.f_2("playlist_track", _columnsPlaylistTrack, _foreignKeysPlaylistTrack, _indicesPlaylistTrack);
        final w6.f_2 _existingPlaylistTrack = w6.f_2.a(_db, "playlist_track");
        if (! _infoPlaylistTrack.equals(_existingPlaylistTrack)) {
          return new d2_2.c_2(false, "playlist_track(net.bravatec.downloaddatabase.model.PlaylistTrackCrossRef).\n"
                  + " Expected:\n" + _infoPlaylistTrack + "\n"
                  + " Found:\n" + _existingPlaylistTrack);
        }
        final HashMap<String, w6.f_2.a_2> _columnsShowTrack = new HashMap<String, w6.f_2.a_2>(2);
        _columnsShowTrack.put("container_id", new w6.f_2.a_2("container_id", "TEXT", true, 1, null, 1));
        _columnsShowTrack.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 2, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysShowTrack = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesShowTrack = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoShowTrack = new w6.f_2("show_track", _columnsShowTrack, _foreignKeysShowTrack, _indicesShowTrack);
        final w6.f_2 _existingShowTrack = w6.f_2.a(_db, "show_track");
        if (! _infoShowTrack.equals(_existingShowTrack)) {
          return new d2_2.c_2(false, "show_track(net.bravatec.downloaddatabase.model.ShowTrackCrossRef).\n"
                  + " Expected:\n" + _infoShowTrack + "\n"
                  + " Found:\n" + _existingShowTrack);
        }
        final HashMap<String, w6.f_2.a_2> _columnsUserTrackBusinessModel = new HashMap<String, w6.f_2.a_2>(3);
        _columnsUserTrackBusinessModel.put("user", new w6.f_2.a_2("user", "TEXT", true, 1, null, 1));
        _columnsUserTrackBusinessModel.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 2, null, 1));
        _columnsUserTrackBusinessModel.put("business_model", new w6.f_2.a_2("business_model", "INTEGER", true, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysUserTrackBusinessModel = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesUserTrackBusinessModel = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoUserTrackBusinessModel = new w6.f_2("user_track_business_model", _columnsUserTrackBusinessModel, _foreignKeysUserTrackBusinessModel, _indicesUserTrackBusinessModel);
        final w6.f_2 _existingUserTrackBusinessModel = w6.f_2.a(_db, "user_track_business_model");
        if (! _infoUserTrackBusinessModel.equals(_existingUserTrackBusinessModel)) {
          return new d2_2.c_2(false, "user_track_business_model(net.bravatec.downloaddatabase.model.UserTrackBusinessModelCrossRef).\n"
                  + " Expected:\n" + _infoUserTrackBusinessModel + "\n"
                  + " Found:\n" + _existingUserTrackBusinessModel);
        }
        // Reached only when all eight tables match.
        return new d2_2.c_2(true, null);
      }
    }, "fe1c3b5081d0948bcc365f09dd596595", "645dc0b87e4b4369a6c85f9f8b176185");
    final b7.g_2.b_2 _sqliteConfig = b7.g_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openHelperDelegate)
        .b();
    final b7.g_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected l0_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same eight tables that a creates and f clears.
    return new l0_2(this, _shadowTablesMap, _viewTables, "shows","playlists","tracks","user_playlist","user_show","playlist_track","show_track","user_track_business_model");
  }

  // Empties every table in one transaction, then checkpoints the WAL and vacuums
  @Override
  public void f() {
    super.c();
    final b7.f_2 _db = super.s().getWritableDatabase();
    try {
      // Everything up to Q() runs inside the try. A failing DELETE skips Q() and goes straight to
      // the finally, so k() still runs.
      super.e();
      _db.s1("DELETE FROM `shows`");
      _db.s1("DELETE FROM `playlists`");
      _db.s1("DELETE FROM `tracks`");
      _db.s1("DELETE FROM `user_playlist`");
      _db.s1("DELETE FROM `user_show`");
      _db.s1("DELETE FROM `playlist_track`");
      _db.s1("DELETE FROM `show_track`");
      _db.s1("DELETE FROM `user_track_business_model`");
      super.Q();
    } finally {
      super.k();
      _db.l7("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. Here it is skipped whenever i8() returns
      // true.
      if (!_db.i8()) {
        _db.s1("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> v() {
    // One entry per DAO interface, mapped to the converter classes its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShowDao.class, ShowDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends t6.a_2>> u() {
    // Empty set, so no auto-migration spec classes are declared.
    final HashSet<Class<? extends t6.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t6.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<t6.b_2> m(
      @NonNull Map<Class<? extends t6.a_2>, t6.a_2> autoMigrationSpecsMap) {
    // Returns a fixed-size empty list, so add or remove on it throws
    // UnsupportedOperationException.
    return Arrays.asList(new t6.b_2[0]);
  }

  /**
   * Double-checked locking on this means at most one PlaylistDaoImpl is built per database, and
   * later calls skip the lock.
   */
  @Override
  public PlaylistDao downloadDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDaoImpl(this);
        }
        return _playlistDao;
      }
    }
  }

  /**
   * Same pattern, building at most one ShowDaoImpl.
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
   * Same pattern, building at most one TrackDaoImpl.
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
   * Same pattern, building at most one UserDaoImpl.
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
