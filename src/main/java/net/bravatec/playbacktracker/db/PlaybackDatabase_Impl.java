/*
 * Provides the Room implementation of PlaybackDatabase. It defines four SQLite tables, hands out
 * one lazily built DAO of each kind, and can wipe all data. When Room opens the file, the helper
 * from createOpenHelper() builds the tables on first creation through createAllTables(). On every
 * open it turns on foreign keys and starts invalidation tracking in onOpen(), then checks the
 * schema on disk against the expected one in onValidateSchema(). The DAOs, clearAllTables() and
 * the invalidation tracker all work through this one database object, and the tracker watches the
 * same four tables that clearAllTables() empties.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PlaybackDatabase_Impl extends PlaybackDatabase {
  /**
   * Each DAO field is volatile so the unsynchronized fast-path read in its getter sees a fully
   * built instance once another thread has published it. A field stays null until its getter is
   * first called and then never changes.
   */
  private volatile PlaybackDao _playbackDao;

  /**
   * Written only inside ratingDao() while holding the lock on this object.
   */
  private volatile RangeDao _rangeDao;

  /**
   * Written only inside eventDao() while holding the lock on this object.
   */
  private volatile PlaybackTelemetryDao _playbackTelemetryDao;

  @Override
  public PlaybackDao playbackDao() {
    // Double-checked locking: most calls return here without taking the lock, and only the first
    // concurrent callers contend for it.
    if (_playbackDao != null) {
      return _playbackDao;
    } else {
      synchronized(this) {
        // The second null check is needed because another thread may have built the DAO while this
        // one waited for the lock; without it two instances could be created.
        if(_playbackDao == null) {
          _playbackDao = new PlaybackDaoImpl(this);
        }
        return _playbackDao;
      }
    }
  }

  @Override
  public PlaybackTelemetryDao eventDao() {
    if (_playbackTelemetryDao != null) {
      return _playbackTelemetryDao;
    } else {
      // All three getters lock on the same object, so first-time creation of different DAOs is
      // serialized even though the DAOs are independent.
      synchronized(this) {
        if(_playbackTelemetryDao == null) {
          _playbackTelemetryDao = new PlaybackTelemetryDao2(this);
        }
        return _playbackTelemetryDao;
      }
    }
  }

  @Override
  public RangeDao ratingDao() {
    if (_rangeDao != null) {
      return _rangeDao;
    } else {
      synchronized(this) {
        if(_rangeDao == null) {
          // Once built, the same RangeDao2 is returned for the life of this database object.
          _rangeDao = new RangeDao2(this);
        }
        return _rangeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room throws here if called on the main thread (unless main-thread queries were allowed),
    // because the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks until commit means the delete order below cannot trip a
      // constraint partway through, such as a `range` row briefly pointing at a deleted `playback`
      // row.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `playback`");
      // By the time this runs, ON DELETE CASCADE may already have removed these rows along with
      // their parent `playback` rows; the explicit delete still clears any that remain.
      _db.execSQL("DELETE FROM `range`");
      _db.execSQL("DELETE FROM `playback_telemetry_events`");
      _db.execSQL("DELETE FROM `playback_telemetry_source`");
      // If any DELETE throws before this line, endTransaction() rolls back and none of the four
      // tables is emptied.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log back into the main file so VACUUM can
      // reclaim the freed pages; the returned cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open. Because this sits in finally, the checkpoint and VACUUM also
      // run after a failed delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS shadow table and the schema defines no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only about changes to these four tables; a new table must be added
    // here to be tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playback","range","playback_telemetry_events","playback_telemetry_source");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version to decide between creating, migrating or just opening.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE here must agree exactly with the expected definitions in onValidateSchema(). Any change to
        // a column, its nullability, a key or an index needs the same change in both places.
        // Otherwise the check in onValidateSchema() fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playback` (`user_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, `format` TEXT, `source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `started_at` TEXT NOT NULL, `ended_at` TEXT)");
        // ON DELETE CASCADE means deleting a `playback` row also deletes its `range` rows. That
        // only happens while foreign_keys is ON, which is set in onOpen().
        _db.execSQL("CREATE TABLE IF NOT EXISTS `range` (`playback_id` INTEGER NOT NULL, `start` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end` REAL NOT NULL, FOREIGN KEY(`playback_id`) REFERENCES `playback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes `playback_id` so finding the ranges of one playback, and the cascade delete from
        // `playback`, avoid a full scan of `range`.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_range_playback_id` ON `range` (`playback_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playback_telemetry_events` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `serverRejected` INTEGER NOT NULL, `playbackId` TEXT NOT NULL, `accessType` TEXT NOT NULL, `duration` REAL, `maxTimestamp` REAL, `currentTimestamp` REAL, `progress` REAL, `reason` TEXT, `startTimestamp` REAL, `endTimestamp` REAL, `progressStatus` TEXT, `user_id` TEXT, `user_subscription_id` TEXT, `user_subscription_status` TEXT, `user_subscription_subscriptionPlan_id` TEXT, `client_version` TEXT NOT NULL, `client_name` TEXT NOT NULL, `client_platform` TEXT NOT NULL, `releaseId` TEXT, `productId` TEXT, `videoType` TEXT NOT NULL, `chapter_title` TEXT, `chapter_marker` REAL, `chapter_id` TEXT, `chapter_duration` REAL, `chapter_maxTimestamp` REAL, `chapter_currentTimestamp` REAL, `chapter_progress` REAL)");
        // The unique index makes a second insert with an existing `id` text fail with a constraint
        // error; `localId` stays the autoincrement key that child rows reference.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playback_telemetry_events_id` ON `playback_telemetry_events` (`id`)");
        // Unlike `range`, this child table gets no index on its foreign-key column, and
        // onValidateSchema() expects none; adding one requires changing both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playback_telemetry_source` (`playbackEventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` TEXT NOT NULL, `section` TEXT, `releaseId` TEXT, `artistId` TEXT, FOREIGN KEY(`playbackEventId`) REFERENCES `playback_telemetry_events`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, and this hash literal must
        // equal the first hash passed to RoomOpenHelper below, or the identity check on open
        // fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed434c90d72ff4d0867c211b9b191f18')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is kept, and
        // createAllTables() later overwrites its single row.
        _db.execSQL("DROP TABLE IF EXISTS `playback`");
        _db.execSQL("DROP TABLE IF EXISTS `range`");
        _db.execSQL("DROP TABLE IF EXISTS `playback_telemetry_events`");
        _db.execSQL("DROP TABLE IF EXISTS `playback_telemetry_source`");
        // Callbacks hear of the destructive migration after the tables are gone, so they see the
        // empty schema.
        if (PlaybackDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called once, right after the tables are first created in a new file, not on later opens.
        if (PlaybackDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else so that callbacks and the tracker can
        // already use this database.
        PlaybackDatabase_Impl.this.mDatabase = _db;
        // SQLite starts every connection with foreign keys off, so this must run on each open.
        // Without it, the CASCADE deletes and the parent checks on `range` and
        // `playback_telemetry_source` are not enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up on this connection before any callback runs, so writes made from
        // onOpen callbacks are seen by observers.
        PlaybackDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PlaybackDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each entry the third argument lines up with NOT NULL in createAllTables(): true for `user_id`,
        // false for `format`. The fourth is 1 only on the AUTOINCREMENT primary key `id` and 0 on
        // every other column.
        final HashMap<String, TableInfo.Column> _columnsPlayback = new HashMap<String, TableInfo.Column>(7);
        // The fifth argument, null, means no default value, matching the absence of any DEFAULT
        // clause in createAllTables().
        _columnsPlayback.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("track_id", new TableInfo.Column("track_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayback.put("started_at", new TableInfo.Column("started_at", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("ended_at", new TableInfo.Column("ended_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayback = new TableInfo("playback", _columnsPlayback, _foreignKeysPlayback, _indicesPlayback);
        // TableInfo.read() rebuilds the same structure from the live table, so equals() compares
        // the real columns, keys and indexes with the expected ones.
        final TableInfo _existingPlayback = TableInfo.read(_db, "playback");
        if (!_infoPlayback.equals(_existingPlayback)) {
          // Validation stops at the first mismatching table, and the message shows the expected
          // and found definitions side by side; Room then refuses to open the database.
          return new RoomOpenHelper.ValidationResult(false, "playback(net.bravatec.playbacktracker.db.entity.Playback).\n"
                  + " Expected:\n" + _infoPlayback + "\n"
                  + " Found:\n" + _existingPlayback);
        }
        // The capacity of 4 matches the four columns of `range`; the same sizing applies to each
        // table's map.
        final HashMap<String, TableInfo.Column> _columnsRange = new HashMap<String, TableInfo.Column>(4);
        _columnsRange.put("playback_id", new TableInfo.Column("playback_id", "INTEGER", true, 0, null, 1));
        _columnsRange.put("start", new TableInfo.Column("start", "REAL", true, 0, null, 1));
        _columnsRange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRange.put("end", new TableInfo.Column("end", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRange = new HashSet<TableInfo.ForeignKey>(1);
        // This must mirror the FOREIGN KEY clause in createAllTables(): the parent is `playback`, the delete
        // action is "CASCADE", the update action is "NO ACTION", and `playback_id` maps to `id`.
        _foreignKeysRange.add(new TableInfo.ForeignKey("playback", "CASCADE", "NO ACTION", Arrays.asList("playback_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRange = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique and "ASC" is the sort order of its only column, both
        // matching the plain CREATE INDEX above.
        _indicesRange.add(new TableInfo.Index("index_range_playback_id", false, Arrays.asList("playback_id"), Arrays.asList("ASC")));
        final TableInfo _infoRange = new TableInfo("range", _columnsRange, _foreignKeysRange, _indicesRange);
        final TableInfo _existingRange = TableInfo.read(_db, "range");
        if (!_infoRange.equals(_existingRange)) {
          return new RoomOpenHelper.ValidationResult(false, "range(net.bravatec.playbacktracker.db.entity.Range).\n"
                  + " Expected:\n" + _infoRange + "\n"
                  + " Found:\n" + _existingRange);
        }
        // The capacity of 32 equals the number of columns put below, one per column in the CREATE
        // TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsPlaybackTelemetryEvents = new HashMap<String, TableInfo.Column>(32);
        _columnsPlaybackTelemetryEvents.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetryEvents.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // Declared INTEGER NOT NULL, so every row must carry a value here even though most of the
        // columns that follow may be null.
        _columnsPlaybackTelemetryEvents.put("serverRejected", new TableInfo.Column("serverRejected", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("playbackId", new TableInfo.Column("playbackId", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("accessType", new TableInfo.Column("accessType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("maxTimestamp", new TableInfo.Column("maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("currentTimestamp", new TableInfo.Column("currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progress", new TableInfo.Column("progress", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("startTimestamp", new TableInfo.Column("startTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("endTimestamp", new TableInfo.Column("endTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progressStatus", new TableInfo.Column("progressStatus", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_id", new TableInfo.Column("user_subscription_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_status", new TableInfo.Column("user_subscription_status", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_subscriptionPlan_id", new TableInfo.Column("user_subscription_subscriptionPlan_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_version", new TableInfo.Column("client_version", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_name", new TableInfo.Column("client_name", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_platform", new TableInfo.Column("client_platform", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("releaseId", new TableInfo.Column("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("videoType", new TableInfo.Column("videoType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_title", new TableInfo.Column("chapter_title", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_marker", new TableInfo.Column("chapter_marker", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_duration", new TableInfo.Column("chapter_duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_maxTimestamp", new TableInfo.Column("chapter_maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_currentTimestamp", new TableInfo.Column("chapter_currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_progress", new TableInfo.Column("chapter_progress", "REAL", false, 0, null, 1));
        // This table has no foreign keys of its own; it is the parent that
        // `playback_telemetry_source` rows point to through `localId`.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybackTelemetryEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaybackTelemetryEvents = new HashSet<TableInfo.Index>(1);
        // true here matches the UNIQUE keyword on `index_playback_telemetry_events_id` in createAllTables().
        _indicesPlaybackTelemetryEvents.add(new TableInfo.Index("index_playback_telemetry_events_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoPlaybackTelemetryEvents = new TableInfo("playback_telemetry_events", _columnsPlaybackTelemetryEvents, _foreignKeysPlaybackTelemetryEvents, _indicesPlaybackTelemetryEvents);
        final TableInfo _existingPlaybackTelemetryEvents = TableInfo.read(_db, "playback_telemetry_events");
        if (!_infoPlaybackTelemetryEvents.equals(_existingPlaybackTelemetryEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "playback_telemetry_events(net.bravatec.playbacktracker.db.entity.PlaybackTelemetryEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetryEvents + "\n"
                  + " Found:\n" + _existingPlaybackTelemetryEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaybackTelemetrySource = new HashMap<String, TableInfo.Column>(6);
        _columnsPlaybackTelemetrySource.put("playbackEventId", new TableInfo.Column("playbackEventId", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetrySource.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("releaseId", new TableInfo.Column("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("artistId", new TableInfo.Column("artistId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybackTelemetrySource = new HashSet<TableInfo.ForeignKey>(1);
        // Deleting a `playback_telemetry_events` row removes its source rows through
        // `playbackEventId` to `localId`, as long as foreign keys are on.
        _foreignKeysPlaybackTelemetrySource.add(new TableInfo.ForeignKey("playback_telemetry_events", "CASCADE", "NO ACTION", Arrays.asList("playbackEventId"), Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesPlaybackTelemetrySource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaybackTelemetrySource = new TableInfo("playback_telemetry_source", _columnsPlaybackTelemetrySource, _foreignKeysPlaybackTelemetrySource, _indicesPlaybackTelemetrySource);
        final TableInfo _existingPlaybackTelemetrySource = TableInfo.read(_db, "playback_telemetry_source");
        if (!_infoPlaybackTelemetrySource.equals(_existingPlaybackTelemetrySource)) {
          return new RoomOpenHelper.ValidationResult(false, "playback_telemetry_source(net.bravatec.playbacktracker.db.entity.TelemetrySourceEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetrySource + "\n"
                  + " Found:\n" + _existingPlaybackTelemetrySource);
        }
        // Reached only when all four tables match; null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ed434c90d72ff4d0867c211b9b191f18", "96fb4f7cee6070e6534ba672b4b70bab");
    // The name is taken from the Room configuration and the RoomOpenHelper is installed as the
    // callback, so creation, upgrade and open events all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory from the configuration chooses the concrete SQLite helper, so this class does
    // not depend on a particular SQLite binding.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the specs map is not read; moving between versions
    // relies on migrations or fallbacks configured elsewhere.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This set is always empty, matching the empty list returned by getAutoMigrations().
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation reports, which lets
    // Room check at build time that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaybackDao.class, PlaybackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RangeDao.class, RangeDao2.getRequiredConverters());
    // The key is the interface type returned by eventDao(), while the list comes from its
    // implementation class PlaybackTelemetryDao2.
    _typeConvertersMap.put(PlaybackTelemetryDao.class, PlaybackTelemetryDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
