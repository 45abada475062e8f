package net.bravatec.playbacktracker.db;

import androidx.annotation.NonNull;

import app.playback.db2.PlaybackDao;
import app.playback.db2.PlaybackDaoImpl;
import app.playback.db2.PlaybackTelemetryDao;
import app.playback.db2.PlaybackTelemetryDao2;
import app.playback.db2.RangeDao;
import app.playback.db2.RangeDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.room.support.a2_2;
import app.room.support.d2_2;
import app.room.support.l0_2;
import app.room.support.n_2;

/**
 * Each DAO below is created at most once per database instance, on first request. The fields must
 * stay volatile: the unlocked first check reads them without holding the lock, and volatile keeps
 * a thread from seeing a half-built DAO.
 */
public final class PlaybackDatabase_Impl extends PlaybackDatabase {
  private volatile PlaybackDao _playbackDao;

  private volatile RangeDao _rangeDao;

  private volatile PlaybackTelemetryDao _playbackTelemetryDao;

  @Override
  public PlaybackDao playbackDao() {
    if (_playbackDao != null) {
      return _playbackDao;
    } else {
      // The second null check inside the lock stops two threads that both passed the first check
      // from each building their own instance.
      synchronized(this) {
        if(_playbackDao == null) {
          _playbackDao = new PlaybackDaoImpl(this);
        }
        return _playbackDao;
      }
    }
  }

  @Override
  public PlaybackTelemetryDao playbackTelemetryDao() {
    if (_playbackTelemetryDao != null) {
      return _playbackTelemetryDao;
    } else {
      synchronized(this) {
        if(_playbackTelemetryDao == null) {
          _playbackTelemetryDao = new PlaybackTelemetryDao2(this);
        }
        return _playbackTelemetryDao;
      }
    }
  }

  @Override
  public RangeDao rangeDao() {
    if (_rangeDao != null) {
      return _rangeDao;
    } else {
      synchronized(this) {
        if(_rangeDao == null) {
          _rangeDao = new RangeDao2(this);
        }
        return _rangeDao;
      }
    }
  }

  /**
   * Empties all four tables in one pass, then checkpoints and compacts the file once that pass has
   * ended.
   */
  @Override
  public void f() {
    super.c();
    final b7.f_2 _db = super.s().getWritableDatabase();
    try {
      super.e();
      // Foreign key checks are held back until commit. This lets `playback` be emptied before its
      // child `range` without the delete failing at that statement. By commit every table is
      // empty, so no reference is left dangling.
      _db.s1("PRAGMA defer_foreign_keys = TRUE");
      _db.s1("DELETE FROM `playback`");
      _db.s1("DELETE FROM `range`");
      _db.s1("DELETE FROM `playback_telemetry_events`");
      _db.s1("DELETE FROM `playback_telemetry_source`");
      super.Q();
    } finally {
      super.k();
      // This runs in the finally block, so it runs even when a delete throws. Only the
      // checkpoint's side effect matters here; its result is closed without being read.
      _db.l7("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so VACUUM runs only when this check is
      // false.
      if (!_db.i8()) {
        _db.s1("VACUUM");
      }
    }
  }

  @Override
  protected l0_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l0_2(this, _shadowTablesMap, _viewTables, "playback","range","playback_telemetry_events","playback_telemetry_source");
  }

  @Override
  protected b7.g_2 j(n_2 configuration) {
    final d2_2 _openHelper = new d2_2(configuration, new d2_2.b_2(9) {
      @Override
      public void a(b7.f_2 _db) {
        // Every CREATE here must agree exactly with the expected definitions in g(). Any change to
        // a column, its nullability, a key or an index needs the same change in both places.
        // Otherwise the check in g() fails on the next open.
        _db.s1("CREATE TABLE IF NOT EXISTS `playback` (`user_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, `format` TEXT, `source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `started_at` TEXT NOT NULL, `ended_at` TEXT)");
        // ON DELETE CASCADE means deleting a `playback` row also deletes its `range` rows. That
        // only happens while foreign_keys is ON, which is set in d().
        _db.s1("CREATE TABLE IF NOT EXISTS `range` (`playback_id` INTEGER NOT NULL, `start` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end` REAL NOT NULL, FOREIGN KEY(`playback_id`) REFERENCES `playback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the cascade above, so a delete on `playback` and lookups by
        // playback do not scan all of `range`.
        _db.s1("CREATE INDEX IF NOT EXISTS `index_range_playback_id` ON `range` (`playback_id`)");
        _db.s1("CREATE TABLE IF NOT EXISTS `playback_telemetry_events` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `serverRejected` INTEGER NOT NULL, `playbackId` TEXT NOT NULL, `accessType` TEXT NOT NULL, `duration` REAL, `maxTimestamp` REAL, `currentTimestamp` REAL, `progress` REAL, `reason` TEXT, `startTimestamp` REAL, `endTimestamp` REAL, `progressStatus` TEXT, `user_id` TEXT, `user_subscription_id` TEXT, `user_subscription_status` TEXT, `user_subscription_subscriptionPlan_id` TEXT, `client_version` TEXT NOT NULL, `client_name` TEXT NOT NULL, `client_platform` TEXT NOT NULL, `releaseId` TEXT, `productId` TEXT, `videoType` TEXT NOT NULL, `chapter_title` TEXT, `chapter_marker` REAL, `chapter_id` TEXT, `chapter_duration` REAL, `chapter_maxTimestamp` REAL, `chapter_currentTimestamp` REAL, `chapter_progress` REAL)");
        // Event `id` is unique. A second row with the same `id` breaks this index, unlike
        // `localId`, which the database assigns itself.
        _db.s1("CREATE UNIQUE INDEX IF NOT EXISTS `index_playback_telemetry_events_id` ON `playback_telemetry_events` (`id`)");
        _db.s1("CREATE TABLE IF NOT EXISTS `playback_telemetry_source` (`playbackEventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` TEXT NOT NULL, `section` TEXT, `releaseId` TEXT, `artistId` TEXT, FOREIGN KEY(`playbackEventId`) REFERENCES `playback_telemetry_events`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A single-row table keyed by id 42. INSERT OR REPLACE overwrites that row rather than
        // adding another. The hash stored here is the same literal as the first string passed
        // after this callback.
        _db.s1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.s1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed434c90d72ff4d0867c211b9b191f18')");
      }

      @Override
      public void b(b7.f_2 _db) {
        _db.s1("DROP TABLE IF EXISTS `playback`");
        _db.s1("DROP TABLE IF EXISTS `range`");
        _db.s1("DROP TABLE IF EXISTS `playback_telemetry_events`");
        _db.s1("DROP TABLE IF EXISTS `playback_telemetry_source`");
        if (PlaybackDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((a2_2.b_2) PlaybackDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(b7.f_2 _db) {
        if (PlaybackDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((a2_2.b_2) PlaybackDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(b7.f_2 _db) {
        PlaybackDatabase_Impl.this.a = _db;
        _db.s1("PRAGMA foreign_keys = ON");
        PlaybackDatabase_Impl.this.D(_db);
        if (PlaybackDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((a2_2.b_2) PlaybackDatabase_Impl.this.h.get(_i)).c(_db);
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

      @Override
      public d2_2.c_2 g(b7.f_2 _db) {
        // In each entry the third argument lines up with NOT NULL in a(): true for `user_id`,
        // false for `format`. The fourth is 1 only on the AUTOINCREMENT primary key `id` and 0 on
        // every other column.
        final HashMap<String, w6.f_2.a_2> _columnsPlayback = new HashMap<String, w6.f_2.a_2>(7);
        _columnsPlayback.put("user_id", new w6.f_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("format", new w6.f_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("source", new w6.f_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("id", new w6.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPlayback.put("started_at", new w6.f_2.a_2("started_at", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("ended_at", new w6.f_2.a_2("ended_at", "TEXT", false, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysPlayback = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesPlayback = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoPlayback = new w6.f_2("playback", _columnsPlayback, _foreignKeysPlayback, _indicesPlayback);
        final w6.f_2 _existingPlayback = w6.f_2.a(_db, "playback");
        // Tables are checked one at a time in a fixed order. The first mismatch returns at once
        // with an "Expected"/"Found" text, so later tables go unchecked on that open.
        if (!_infoPlayback.equals(_existingPlayback)) {
          return new d2_2.c_2(false, "playback(net.bravatec.playbacktracker.db.entity.Playback).\n"
                  + " Expected:\n" + _infoPlayback + "\n"
                  + " Found:\n" + _existingPlayback);
        }
        final HashMap<String, w6.f_2.a_2> _columnsRange = new HashMap<String, w6.f_2.a_2>(4);
        _columnsRange.put("playback_id", new w6.f_2.a_2("playback_id", "INTEGER", true, 0, null, 1));
        _columnsRange.put("start", new w6.f_2.a_2("start", "REAL", true, 0, null, 1));
        _columnsRange.put("id", new w6.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRange.put("end", new w6.f_2.a_2("end", "REAL", true, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysRange = new HashSet<w6.f_2.d_2>(1);
        // This must mirror the FOREIGN KEY clause in a(): the parent is `playback`, the delete
        // action is "CASCADE", the update action is "NO ACTION", and `playback_id` maps to `id`.
        _foreignKeysRange.add(new w6.f_2.d_2("playback", "CASCADE", "NO ACTION", Arrays.asList("playback_id"), Arrays.asList("id")));
        final HashSet<w6.f_2.f_3> _indicesRange = new HashSet<w6.f_2.f_3>(1);
        // false marks a plain, non-unique index. "ASC" is the order of its single column.
        _indicesRange.add(new w6.f_2.f_3("index_range_playback_id", false, Arrays.asList("playback_id"), Arrays.asList("ASC")));
        final w6.f_2 _infoRange = new w6.f_2("range", _columnsRange, _foreignKeysRange, _indicesRange);
        final w6.f_2 _existingRange = w6.f_2.a(_db, "range");
        if (!_infoRange.equals(_existingRange)) {
          return new d2_2.c_2(false, "range(net.bravatec.playbacktracker.db.entity.Range).\n"
                  + " Expected:\n" + _infoRange + "\n"
                  + " Found:\n" + _existingRange);
        }
        final HashMap<String, w6.f_2.a_2> _columnsPlaybackTelemetryEvents = new HashMap<String, w6.f_2.a_2>(32);
        _columnsPlaybackTelemetryEvents.put("localId", new w6.f_2.a_2("localId", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetryEvents.put("id", new w6.f_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("time", new w6.f_2.a_2("time", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("type", new w6.f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("serverRejected", new w6.f_2.a_2("serverRejected", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("playbackId", new w6.f_2.a_2("playbackId", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("accessType", new w6.f_2.a_2("accessType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("duration", new w6.f_2.a_2("duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("maxTimestamp", new w6.f_2.a_2("maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("currentTimestamp", new w6.f_2.a_2("currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progress", new w6.f_2.a_2("progress", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("reason", new w6.f_2.a_2("reason", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("startTimestamp", new w6.f_2.a_2("startTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("endTimestamp", new w6.f_2.a_2("endTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progressStatus", new w6.f_2.a_2("progressStatus", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_id", new w6.f_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_id", new w6.f_2.a_2("user_subscription_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_status", new w6.f_2.a_2("user_subscription_status", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_subscriptionPlan_id", new w6.f_2.a_2("user_subscription_subscriptionPlan_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_version", new w6.f_2.a_2("client_version", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_name", new w6.f_2.a_2("client_name", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_platform", new w6.f_2.a_2("client_platform", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("releaseId", new w6.f_2.a_2("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("productId", new w6.f_2.a_2("productId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("videoType", new w6.f_2.a_2("videoType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_title", new w6.f_2.a_2("chapter_title", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_marker", new w6.f_2.a_2("chapter_marker", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_id", new w6.f_2.a_2("chapter_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_duration", new w6.f_2.a_2("chapter_duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_maxTimestamp", new w6.f_2.a_2("chapter_maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_currentTimestamp", new w6.f_2.a_2("chapter_currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_progress", new w6.f_2.a_2("chapter_progress", "REAL", false, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysPlaybackTelemetryEvents = new HashSet<w6.f_2.d_2>(0);
        final HashSet<w6.f_2.f_3> _indicesPlaybackTelemetryEvents = new HashSet<w6.f_2.f_3>(1);
        // true here matches the UNIQUE keyword on `index_playback_telemetry_events_id` in a().
        _indicesPlaybackTelemetryEvents.add(new w6.f_2.f_3("index_playback_telemetry_events_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final w6.f_2 _infoPlaybackTelemetryEvents = new w6.f_2("playback_telemetry_events", _columnsPlaybackTelemetryEvents, _foreignKeysPlaybackTelemetryEvents, _indicesPlaybackTelemetryEvents);
        final w6.f_2 _existingPlaybackTelemetryEvents = w6.f_2.a(_db, "playback_telemetry_events");
        if (!_infoPlaybackTelemetryEvents.equals(_existingPlaybackTelemetryEvents)) {
          return new d2_2.c_2(false, "playback_telemetry_events(net.bravatec.playbacktracker.db.entity.PlaybackTelemetryEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetryEvents + "\n"
                  + " Found:\n" + _existingPlaybackTelemetryEvents);
        }
        final HashMap<String, w6.f_2.a_2> _columnsPlaybackTelemetrySource = new HashMap<String, w6.f_2.a_2>(6);
        _columnsPlaybackTelemetrySource.put("playbackEventId", new w6.f_2.a_2("playbackEventId", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("id", new w6.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetrySource.put("page", new w6.f_2.a_2("page", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("section", new w6.f_2.a_2("section", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("releaseId", new w6.f_2.a_2("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("artistId", new w6.f_2.a_2("artistId", "TEXT", false, 0, null, 1));
        final HashSet<w6.f_2.d_2> _foreignKeysPlaybackTelemetrySource = new HashSet<w6.f_2.d_2>(1);
        // Deleting an event row cascades to its source rows through `playbackEventId` → `localId`.
        _foreignKeysPlaybackTelemetrySource.add(new w6.f_2.d_2("playback_telemetry_events", "CASCADE", "NO ACTION", Arrays.asList("playbackEventId"), Arrays.asList("localId")));
        final HashSet<w6.f_2.f_3> _indicesPlaybackTelemetrySource = new HashSet<w6.f_2.f_3>(0);
        final w6.f_2 _infoPlaybackTelemetrySource = new w6.f_2("playback_telemetry_source", _columnsPlaybackTelemetrySource, _foreignKeysPlaybackTelemetrySource, _indicesPlaybackTelemetrySource);
        final w6.f_2 _existingPlaybackTelemetrySource = w6.f_2.a(_db, "playback_telemetry_source");
        if (!_infoPlaybackTelemetrySource.equals(_existingPlaybackTelemetrySource)) {
          return new d2_2.c_2(false, "playback_telemetry_source(net.bravatec.playbacktracker.db.entity.TelemetrySourceEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetrySource + "\n"
                  + " Found:\n" + _existingPlaybackTelemetrySource);
        }
        // This is reached only when all four tables match their expected definitions.
        return new d2_2.c_2(true, null);
      }
    }, "ed434c90d72ff4d0867c211b9b191f18", "96fb4f7cee6070e6534ba672b4b70bab");
    final b7.g_2.b_2 _sqliteBuilder = b7.g_2.b_2.a(configuration.a).d(configuration.b).c(_openHelper).b();
    final b7.g_2 _helper = configuration.c.a(_sqliteBuilder);
    return _helper;
  }

  @Override
  public List<t6.b_2> m(
      @NonNull final Map<Class<? extends t6.a_2>, t6.a_2> autoMigrationSpecsMap) {
    // There are no automatic migration steps; the returned list is always empty.
    return Arrays.asList(new t6.b_2[0]);
  }

  @Override
  public Set<Class<? extends t6.a_2>> u() {
    // This set is always empty, matching the empty list returned by m().
    final HashSet<Class<? extends t6.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t6.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the converters its implementation reports as required.
    _typeConvertersMap.put(PlaybackDao.class, PlaybackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RangeDao.class, RangeDao2.getRequiredConverters());
    _typeConvertersMap.put(PlaybackTelemetryDao.class, PlaybackTelemetryDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
