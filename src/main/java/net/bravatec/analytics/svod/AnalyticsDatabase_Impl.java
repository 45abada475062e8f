/*
 * Room database implementation with one data table, svod_reports, at schema version 1, and a
 * report DAO that is created lazily. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema and forwards each event to the registered Room
 * callbacks. The invalidation tracker watches the same table. No auto migrations or specs are
 * declared, and only the DAO's required type converters are registered.
 */
package net.bravatec.analytics.svod;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import reports.SvodReportDao;
import reports.SvodReportDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * volatile lets the double-checked locking in getDao publish a fully built DAO to other
     * threads.
     */
    private volatile SvodReportDao reportDao;

    @Override
    public SvodReportDao getDao() {
        // Once the DAO exists this path returns it without locking; the second null check under
        // the lock stops two threads from each building a DAO.
        if (this.reportDao != null) {
            return this.reportDao;
        } else {
            synchronized(this) {
                if (this.reportDao == null) {
                    this.reportDao = new SvodReportDao_Impl(this);
                }

                return this.reportDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room makes this fail on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached; otherwise it rolls back the delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `svod_reports`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint the WAL and reclaim space once no transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so this step is skipped when a caller's
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewsMap = new HashMap(0);
        // There are no shadow tables or views, and only svod_reports is tracked, so observers of
        // that table are notified after it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, new String[]{"svod_reports"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version, and opening a database at another version
        // makes Room look for migrations. The first hash passed after the delegate must equal the
        // one stored in room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `svod_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showId` TEXT, `chapterName` TEXT, `chapterMarker` TEXT, `playInitDateTime` TEXT, `userId` TEXT)");
                // room_master_table lets Room detect a schema change that was made without a
                // version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that Room compares on open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '979a8638bcae549afaeccb71e0f2338a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `svod_reports`");
                // mCallbacks is null-checked before each loop because no callbacks may have been
                // registered.
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int _size = AnalyticsDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AnalyticsDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int _size = AnalyticsDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AnalyticsDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so
                // callbacks already see an initialised database.
                AnalyticsDatabase_Impl.this.mDatabase = _db;
                AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int _size = AnalyticsDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AnalyticsDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsSvodReports = new HashMap(6);
                // The Column arguments are name, type, notNull, primary-key position, default and
                // origin; id is the only not-null column and the first primary-key column.
                _columnsSvodReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSvodReports.put("showId", new TableInfo.Column("showId", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("chapterMarker", new TableInfo.Column("chapterMarker", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("playInitDateTime", new TableInfo.Column("playInitDateTime", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSvodReports = new HashSet(0);
                HashSet<TableInfo.Index> _indicesSvodReports = new HashSet(0);
                TableInfo _infoSvodReports = new TableInfo("svod_reports", _columnsSvodReports, _foreignKeysSvodReports, _indicesSvodReports);
                TableInfo _existingSvodReports = TableInfo.read(_db, "svod_reports");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message shows the expected and found table shapes.
                if (!_infoSvodReports.equals(_existingSvodReports)) {
                    return new RoomOpenHelper.ValidationResult(false, "svod_reports(net.bravatec.analytics.svod.SvodReport).\n Expected:\n" + _infoSvodReports + "\n" + " Found:\n" + _existingSvodReports);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "979a8638bcae549afaeccb71e0f2338a", "5a085494481f7b7ff998531cf4d6cea6");
        // Builds the helper with the configured database name and this callback, using the factory
        // that the configuration supplies.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // The empty list means version changes rely on manually supplied migrations.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converter classes it reports as required.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(SvodReportDao.class, SvodReportDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
