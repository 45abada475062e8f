/*
 * Backs a Room database of two tables, queue_tracks and history_tracks, at schema version 1, and
 * hands out one DAO of each kind per database instance. createOpenHelper wires a RoomOpenHelper
 * delegate into the SQLite helper made by the configured factory. That delegate creates or drops
 * the tables, checks the live schema against an expected column map, and forwards create, open and
 * destructive-migration events to mCallbacks. createInvalidationTracker watches the same two
 * tables, clearAllTables empties them in one transaction and then compacts the file, and the
 * converter map ties each DAO interface to the converters its implementation requires.
 */
package net.bravatec.queue.common;

import androidx.annotation.NonNull;

import app.history.HistoryTrackDao;
import app.history.HistoryTracksDao;
import app.queue.QueueTrackDao;
import app.queue.QueueTrackDaoImpl;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaybackStateDatabase_Impl extends PlaybackStateDatabase {

    // Created lazily by queueDao() and read outside the lock, so volatile makes a finished
    // assignment visible to other threads.
    private volatile QueueTrackDao queueDao;
    // Filled lazily by trackStateDao() with the same pattern as queueDao.
    private volatile HistoryTrackDao historyDao;

    // The unlocked check serves the common case. The second check inside synchronized(this) stops
    // two threads that both saw null from each building a HistoryTracksDao, so every caller gets
    // the same object.
    @Override
    public HistoryTrackDao trackStateDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryTracksDao(this);
                }
                return historyDao;
            }
        }
    }

    // Same double-checked creation for QueueTrackDaoImpl, locking on the same monitor as
    // trackStateDao, so the first creation of one DAO briefly blocks the other's.
    @Override
    public QueueTrackDao queueDao() {
        if (queueDao != null) {
            return queueDao;
        } else {
            synchronized (this) {
                if (queueDao == null) {
                    queueDao = new QueueTrackDaoImpl(this);
                }
                return queueDao;
            }
        }
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // The columns, types and NOT NULL flags here must agree with the expected
                        // map in onValidateSchema, or onValidateSchema reports a mismatch for this table.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `queue_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT NOT NULL,"
                                + " `container_id` TEXT NOT NULL, `playlist_id` TEXT, `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL,"
                                + " `is_available_for_subs` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL,"
                                + " `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER, `container_title` TEXT, `venue_name` TEXT,"
                                + " `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER, `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL,"
                                + " `path` TEXT, `addedVia` TEXT, `original_index` INTEGER NOT NULL, `exposed_index` INTEGER NOT NULL, `user_id` TEXT NOT NULL)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_tracks` (`track_id` TEXT NOT NULL, `container_id` TEXT NOT NULL,"
                                + " `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL, `is_available_for_subs` INTEGER NOT NULL,"
                                + " `title` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER,"
                                + " `container_title` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER,"
                                + " `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
                        // room_master_table holds the identity hash that RoomOpenHelper checks on
                        // open. INSERT OR REPLACE on a fixed id keeps a single row even if that
                        // row already exists.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                                + " VALUES(42, 'c1ac5fff9f46ad2b54397599404c9c09')");
                    }

                    @Override
                    public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // dropAllTables drops both tables, which loses every queue and history row, and then
                        // passes the database to each entry of mCallbacks.
                        _db.execSQL("DROP TABLE IF EXISTS `queue_tracks`");
                        _db.execSQL("DROP TABLE IF EXISTS `history_tracks`");
                        // mCallbacks may be null, in which case no entry is called.
                        if (PlaybackStateDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = PlaybackStateDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                PlaybackStateDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    // Runs after createAllTables on a new file and only notifies each entry of
                    // mCallbacks, skipping them when the list is null.
                    @Override
                    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        if (PlaybackStateDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = PlaybackStateDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                PlaybackStateDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Stored in mDatabase before internalInitInvalidationTracker; then each entry of mCallbacks gets it.
                        PlaybackStateDatabase_Impl.this.mDatabase = _db;
                        PlaybackStateDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (PlaybackStateDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = PlaybackStateDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                PlaybackStateDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                    }

                    // Runs before migrations; onPostMigrate above does nothing after them.
                    @Override
                    public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            androidx.sqlite.db.SupportSQLiteDatabase _db) {
                        // Expected layout of queue_tracks, one Column for each of the 25 columns
                        // of the CREATE statement, which is also the capacity given. A Column
                        // takes name, type, NOT NULL flag, primary-key position, default and a
                        // source marker. For example, id is INTEGER, not null and position 1 of
                        // the key, matching "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", while
                        // playlist_id has false because that column allows NULL.
                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQueueTracks = new HashMap<String, androidx.room.util.TableInfo.Column>(25);
                        _columnsQueueTracks.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsQueueTracks.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("playlist_id", new androidx.room.util.TableInfo.Column("playlist_id", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("container_type_ordinal", new androidx.room.util.TableInfo.Column("container_type_ordinal", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("is_available_for_subs", new androidx.room.util.TableInfo.Column("is_available_for_subs", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("artworkUrl", new androidx.room.util.TableInfo.Column("artworkUrl", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("publish_date", new androidx.room.util.TableInfo.Column("publish_date", "INTEGER", false, 0, null, 1));
                        _columnsQueueTracks.put("container_title", new androidx.room.util.TableInfo.Column("container_title", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("venue_name", new androidx.room.util.TableInfo.Column("venue_name", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("venue_city", new androidx.room.util.TableInfo.Column("venue_city", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("venue_state", new androidx.room.util.TableInfo.Column("venue_state", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("performance_date", new androidx.room.util.TableInfo.Column("performance_date", "INTEGER", false, 0, null, 1));
                        _columnsQueueTracks.put("artist_id", new androidx.room.util.TableInfo.Column("artist_id", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("artist_name", new androidx.room.util.TableInfo.Column("artist_name", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("addedVia", new androidx.room.util.TableInfo.Column("addedVia", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("original_index", new androidx.room.util.TableInfo.Column("original_index", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("exposed_index", new androidx.room.util.TableInfo.Column("exposed_index", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                        // Empty sets mean the expected table has no foreign keys and no indices.
                        // TableInfo.read fills these from the file, so an index or foreign key
                        // present on queue_tracks would make equals fail.
                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQueueTracks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                        final HashSet<androidx.room.util.TableInfo.Index> _indicesQueueTracks = new HashSet<androidx.room.util.TableInfo.Index>(0);
                        final androidx.room.util.TableInfo _infoQueueTracks = new androidx.room.util.TableInfo("queue_tracks", _columnsQueueTracks, _foreignKeysQueueTracks, _indicesQueueTracks);
                        final androidx.room.util.TableInfo _existingQueueTracks = androidx.room.util.TableInfo.read(_db, "queue_tracks");
                        // A mismatch returns at once with both descriptions in the message, so
                        // history_tracks is not checked when queue_tracks already fails.
                        if (!_infoQueueTracks.equals(_existingQueueTracks)) {
                            return new RoomOpenHelper.ValidationResult(false, "queue_tracks(net.bravatec.queue.core.db.QueueTrack).\n"
                                    + " Expected:\n" + _infoQueueTracks + "\n"
                                    + " Found:\n" + _existingQueueTracks);
                        }
                        // Expected layout of history_tracks, 18 columns. track_id alone has
                        // primary-key position 1, matching PRIMARY KEY(`track_id`), so at most one
                        // history row exists per track id.
                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHistoryTracks = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
                        _columnsHistoryTracks.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 1, null, 1));
                        _columnsHistoryTracks.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("container_type_ordinal", new androidx.room.util.TableInfo.Column("container_type_ordinal", "INTEGER", true, 0, null, 1));
                        _columnsHistoryTracks.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("is_available_for_subs", new androidx.room.util.TableInfo.Column("is_available_for_subs", "INTEGER", true, 0, null, 1));
                        _columnsHistoryTracks.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("artworkUrl", new androidx.room.util.TableInfo.Column("artworkUrl", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                        _columnsHistoryTracks.put("publish_date", new androidx.room.util.TableInfo.Column("publish_date", "INTEGER", false, 0, null, 1));
                        _columnsHistoryTracks.put("container_title", new androidx.room.util.TableInfo.Column("container_title", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("venue_name", new androidx.room.util.TableInfo.Column("venue_name", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("venue_city", new androidx.room.util.TableInfo.Column("venue_city", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("venue_state", new androidx.room.util.TableInfo.Column("venue_state", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("performance_date", new androidx.room.util.TableInfo.Column("performance_date", "INTEGER", false, 0, null, 1));
                        _columnsHistoryTracks.put("artist_id", new androidx.room.util.TableInfo.Column("artist_id", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("artist_name", new androidx.room.util.TableInfo.Column("artist_name", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("updated_at", new androidx.room.util.TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHistoryTracks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                        final HashSet<androidx.room.util.TableInfo.Index> _indicesHistoryTracks = new HashSet<androidx.room.util.TableInfo.Index>(0);
                        final androidx.room.util.TableInfo _infoHistoryTracks = new androidx.room.util.TableInfo("history_tracks", _columnsHistoryTracks, _foreignKeysHistoryTracks, _indicesHistoryTracks);
                        final androidx.room.util.TableInfo _existingHistoryTracks = androidx.room.util.TableInfo.read(_db, "history_tracks");
                        if (!_infoHistoryTracks.equals(_existingHistoryTracks)) {
                            return new RoomOpenHelper.ValidationResult(false, "history_tracks(net.bravatec.queue.history.db.HistoryTrack).\n"
                                    + " Expected:\n" + _infoHistoryTracks + "\n"
                                    + " Found:\n" + _existingHistoryTracks);
                        }
                        // Reached only when both tables match, and the valid result carries no
                        // message.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "c1ac5fff9f46ad2b54397599404c9c09", "016437c11e011127fddc31e9c4b122ae");
        // openHelper is registered as the callback, so every create, upgrade and open event on the
        // file named by configuration.name reaches the delegate methods above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty and only the two
        // named tables are tracked for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names listed here must be the same two tables created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "queue_tracks", "history_tracks");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread, unless the configuration
        // allows main-thread queries.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The finally block runs even when a DELETE throws, so endTransaction, the checkpoint and the VACUUM
        // check always follow.
        try {
            // Uses the database's own transaction methods rather than _db's. This lets Room sync
            // its invalidation triggers first and refresh observers after endTransaction, so
            // listeners on either table learn of the deletions.
            super.beginTransaction();
            // Both DELETEs run between beginTransaction() and setTransactionSuccessful(), and queue_tracks is emptied before
            // history_tracks.
            _db.execSQL("DELETE FROM `queue_tracks`");
            _db.execSQL("DELETE FROM `history_tracks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint copies write-ahead-log pages back into the main file before
            // VACUUM. SQLite refuses VACUUM inside a transaction, and one is still open when
            // clearAllTables was called within an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM runs only when inTransaction() returns false.
                _db.execSQL("VACUUM");
            }
        }
    }

    // No automatic migrations are declared, so the specs map is ignored and an empty list is
    // returned. getRequiredAutoMigrationSpecs likewise returns an empty set.
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each entry pairs a DAO interface with the converter classes its implementation lists.
        // Room checks these against the converters supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(QueueTrackDao.class, QueueTrackDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HistoryTrackDao.class, HistoryTracksDao.getRequiredConverters());
        return _typeConvertersMap;
    }
}
