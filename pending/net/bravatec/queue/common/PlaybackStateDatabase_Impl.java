package net.bravatec.queue.common;

import androidx.annotation.NonNull;

import app.history.HistoryTrackDao;
import app.history.HistoryTracksDao;
import app.queue.QueueTrackDao;
import app.queue.QueueTrackDaoImpl;

import app.room.support.d2_2;
import app.room.support.l0_2;
import app.room.support.n_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaybackStateDatabase_Impl extends PlaybackStateDatabase {

    // Both DAO fields are volatile for the double-checked creation below; each DAO is built at
    // most once per database instance.
    private volatile QueueTrackDao queueDao;
    private volatile HistoryTrackDao historyDao;

    @Override
    public HistoryTrackDao trackStateDao() {
        // The fast path reads without locking; creation locks on this, which both getters share.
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
    protected b7.g_2 j(n_2 configuration) {
        d2_2 openHelper = new d2_2(configuration,
                new d2_2.b_2(1) {
                    @Override
                    public void a(b7.f_2 _db) {
                        // The columns, types and NOT NULL flags here must agree with the expected
                        // map in g, or g reports a mismatch for this table.
                        _db.s1("CREATE TABLE IF NOT EXISTS `queue_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT NOT NULL,"
                                + " `container_id` TEXT NOT NULL, `playlist_id` TEXT, `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL,"
                                + " `is_available_for_subs` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL,"
                                + " `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER, `container_title` TEXT, `venue_name` TEXT,"
                                + " `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER, `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL,"
                                + " `path` TEXT, `addedVia` TEXT, `original_index` INTEGER NOT NULL, `exposed_index` INTEGER NOT NULL, `user_id` TEXT NOT NULL)");
                        // track_id is the primary key here, so history keeps one row per track,
                        // while queue_tracks uses an autoincrement id and can hold the same track
                        // more than once.
                        _db.s1("CREATE TABLE IF NOT EXISTS `history_tracks` (`track_id` TEXT NOT NULL, `container_id` TEXT NOT NULL,"
                                + " `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL, `is_available_for_subs` INTEGER NOT NULL,"
                                + " `title` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER,"
                                + " `container_title` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER,"
                                + " `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
                        _db.s1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        // The fixed id 42 with INSERT OR REPLACE keeps a single row, and the hash
                        // written must equal the first string passed with this helper.
                        _db.s1("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                                + " VALUES(42, 'c1ac5fff9f46ad2b54397599404c9c09')");
                    }

                    @Override
                    public void b(b7.f_2 _db) {
                        // b drops both tables, which loses every queue and history row, and then
                        // passes the database to each entry of h.
                        _db.s1("DROP TABLE IF EXISTS `queue_tracks`");
                        _db.s1("DROP TABLE IF EXISTS `history_tracks`");
                        // h may be null, in which case no entry is called.
                        if (PlaybackStateDatabase_Impl.this.h != null) {
                            for (int _i = 0, _size = PlaybackStateDatabase_Impl.this.h.size(); _i < _size; _i++) {
                                PlaybackStateDatabase_Impl.this.h.get(_i).b(_db);
                            }
                        }
                    }

                    @Override
                    public void c(b7.f_2 _db) {
                        if (PlaybackStateDatabase_Impl.this.h != null) {
                            for (int _i = 0, _size = PlaybackStateDatabase_Impl.this.h.size(); _i < _size; _i++) {
                                PlaybackStateDatabase_Impl.this.h.get(_i).a(_db);
                            }
                        }
                    }

                    @Override
                    public void d(b7.f_2 _db) {
                        // The database is stored in a before D and the entries of h are given it.
                        PlaybackStateDatabase_Impl.this.a = _db;
                        PlaybackStateDatabase_Impl.this.D(_db);
                        if (PlaybackStateDatabase_Impl.this.h != null) {
                            for (int _i = 0, _size = PlaybackStateDatabase_Impl.this.h.size(); _i < _size; _i++) {
                                PlaybackStateDatabase_Impl.this.h.get(_i).c(_db);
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
                    public d2_2.c_2 g(
                            b7.f_2 _db) {
                        // The capacity of 25 equals the number of columns in the queue_tracks
                        // CREATE statement.
                        final HashMap<String, w6.f_2.a_2> _columnsQueueTracks = new HashMap<String, w6.f_2.a_2>(25);
                        // The boolean is true exactly for the NOT NULL columns, and the fourth
                        // argument is 1 only for the primary key column.
                        _columnsQueueTracks.put("id", new w6.f_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsQueueTracks.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("container_id", new w6.f_2.a_2("container_id", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("playlist_id", new w6.f_2.a_2("playlist_id", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("container_type_ordinal", new w6.f_2.a_2("container_type_ordinal", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("label", new w6.f_2.a_2("label", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("is_available_for_subs", new w6.f_2.a_2("is_available_for_subs", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("title", new w6.f_2.a_2("title", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("subtitle", new w6.f_2.a_2("subtitle", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("description", new w6.f_2.a_2("description", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("artworkUrl", new w6.f_2.a_2("artworkUrl", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("duration", new w6.f_2.a_2("duration", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("publish_date", new w6.f_2.a_2("publish_date", "INTEGER", false, 0, null, 1));
                        _columnsQueueTracks.put("container_title", new w6.f_2.a_2("container_title", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("venue_name", new w6.f_2.a_2("venue_name", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("venue_city", new w6.f_2.a_2("venue_city", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("venue_state", new w6.f_2.a_2("venue_state", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("performance_date", new w6.f_2.a_2("performance_date", "INTEGER", false, 0, null, 1));
                        _columnsQueueTracks.put("artist_id", new w6.f_2.a_2("artist_id", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("artist_name", new w6.f_2.a_2("artist_name", "TEXT", true, 0, null, 1));
                        _columnsQueueTracks.put("path", new w6.f_2.a_2("path", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("addedVia", new w6.f_2.a_2("addedVia", "TEXT", false, 0, null, 1));
                        _columnsQueueTracks.put("original_index", new w6.f_2.a_2("original_index", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("exposed_index", new w6.f_2.a_2("exposed_index", "INTEGER", true, 0, null, 1));
                        _columnsQueueTracks.put("user_id", new w6.f_2.a_2("user_id", "TEXT", true, 0, null, 1));
                        // No foreign keys or indices are declared for either table, so both sets
                        // stay empty.
                        final HashSet<w6.f_2.d_2> _foreignKeysQueueTracks = new HashSet<w6.f_2.d_2>(0);
                        final HashSet<w6.f_2.f_3> _indicesQueueTracks = new HashSet<w6.f_2.f_3>(0);
                        final w6.f_2 _infoQueueTracks = new w6.f_2("queue_tracks", _columnsQueueTracks, _foreignKeysQueueTracks, _indicesQueueTracks);
                        final w6.f_2 _existingQueueTracks = w6.f_2.a(_db, "queue_tracks");
                        // The first mismatch returns a failure naming the expected and found
                        // layouts, and history_tracks is then not checked.
                        if (!_infoQueueTracks.equals(_existingQueueTracks)) {
                            return new d2_2.c_2(false, "queue_tracks(net.bravatec.queue.core.db.QueueTrack).\n"
                                    + " Expected:\n" + _infoQueueTracks + "\n"
                                    + " Found:\n" + _existingQueueTracks);
                        }
                        // The capacity of 18 equals the number of columns in the history_tracks
                        // CREATE statement.
                        final HashMap<String, w6.f_2.a_2> _columnsHistoryTracks = new HashMap<String, w6.f_2.a_2>(18);
                        _columnsHistoryTracks.put("track_id", new w6.f_2.a_2("track_id", "TEXT", true, 1, null, 1));
                        _columnsHistoryTracks.put("container_id", new w6.f_2.a_2("container_id", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("container_type_ordinal", new w6.f_2.a_2("container_type_ordinal", "INTEGER", true, 0, null, 1));
                        _columnsHistoryTracks.put("label", new w6.f_2.a_2("label", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("is_available_for_subs", new w6.f_2.a_2("is_available_for_subs", "INTEGER", true, 0, null, 1));
                        _columnsHistoryTracks.put("title", new w6.f_2.a_2("title", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("artworkUrl", new w6.f_2.a_2("artworkUrl", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("duration", new w6.f_2.a_2("duration", "INTEGER", true, 0, null, 1));
                        _columnsHistoryTracks.put("publish_date", new w6.f_2.a_2("publish_date", "INTEGER", false, 0, null, 1));
                        _columnsHistoryTracks.put("container_title", new w6.f_2.a_2("container_title", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("venue_name", new w6.f_2.a_2("venue_name", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("venue_city", new w6.f_2.a_2("venue_city", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("venue_state", new w6.f_2.a_2("venue_state", "TEXT", false, 0, null, 1));
                        _columnsHistoryTracks.put("performance_date", new w6.f_2.a_2("performance_date", "INTEGER", false, 0, null, 1));
                        _columnsHistoryTracks.put("artist_id", new w6.f_2.a_2("artist_id", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("artist_name", new w6.f_2.a_2("artist_name", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("user_id", new w6.f_2.a_2("user_id", "TEXT", true, 0, null, 1));
                        _columnsHistoryTracks.put("updated_at", new w6.f_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
                        final HashSet<w6.f_2.d_2> _foreignKeysHistoryTracks = new HashSet<w6.f_2.d_2>(0);
                        final HashSet<w6.f_2.f_3> _indicesHistoryTracks = new HashSet<w6.f_2.f_3>(0);
                        final w6.f_2 _infoHistoryTracks = new w6.f_2("history_tracks", _columnsHistoryTracks, _foreignKeysHistoryTracks, _indicesHistoryTracks);
                        final w6.f_2 _existingHistoryTracks = w6.f_2.a(_db, "history_tracks");
                        if (!_infoHistoryTracks.equals(_existingHistoryTracks)) {
                            return new d2_2.c_2(false, "history_tracks(net.bravatec.queue.history.db.HistoryTrack).\n"
                                    + " Expected:\n" + _infoHistoryTracks + "\n"
                                    + " Found:\n" + _existingHistoryTracks);
                        }
                        // This is reached only when both tables match their expected layout.
                        return new d2_2.c_2(true, null);
                    }
                }, "c1ac5fff9f46ad2b54397599404c9c09", "016437c11e011127fddc31e9c4b122ae");
        final b7.g_2.b_2 _sqliteConfig = b7.g_2.b_2.a(configuration.a).d(configuration.b).c(openHelper).b();
        final b7.g_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected l0_2 i() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names listed here must be the same two tables created in a.
        return new l0_2(this, _shadowTablesMap, _viewTables, "queue_tracks", "history_tracks");
    }

    // This removes every row from both tables but keeps the tables.
    @Override
    public void f() {
        super.c();
        final b7.f_2 _db = super.s().getWritableDatabase();
        // The finally block runs even when a DELETE throws, so k, the checkpoint and the VACUUM
        // check always follow.
        try {
            super.e();
            // Both DELETEs run between e() and Q(), and queue_tracks is emptied before
            // history_tracks.
            _db.s1("DELETE FROM `queue_tracks`");
            _db.s1("DELETE FROM `history_tracks`");
            super.Q();
        } finally {
            super.k();
            _db.l7("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.i8()) {
                // VACUUM runs only when i8() returns false.
                _db.s1("VACUUM");
            }
        }
    }

    @Override
    public List<t6.b_2> m(
            @NonNull Map<Class<? extends t6.a_2>, t6.a_2> autoMigrationSpecsMap) {
        // There are no auto-migrations, so the list is empty whatever specs are passed.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends t6.a_2>> u() {
        final HashSet<Class<? extends t6.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t6.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> v() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO interface is mapped to the converters its implementation reports.
        _typeConvertersMap.put(QueueTrackDao.class, QueueTrackDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HistoryTrackDao.class, HistoryTracksDao.getRequiredConverters());
        return _typeConvertersMap;
    }
}
