package net.bravatec.analytics.svod;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.MigrationSpec;
import migration.SchemaMigration;
import persistence.ChangeTracker;
import persistence.DbConfiguration;
import persistence.RoomBase;
import persistence.SchemaOpenHelper;

import reports.SvodReportDao;
import reports.SvodReportDao_Impl;
import schema.DbUtils;
import schema.TableSchema;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Volatile so that the double-checked lazy creation in getDao hands a fully built DAO to other
     * threads.
     */
    private volatile SvodReportDao reportDao;

    @Override
    public SvodReportDao getDao() {
        if (this.reportDao != null) {
            return this.reportDao;
        } else {
            // The second null check, under the lock, stops two racing threads from each creating a
            // DAO.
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
        // Must not run on the main thread, since deleting rows and vacuuming are blocking disk
        // work.
        super.assertNotMainThread();
        SqlDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // The DELETE commits only if it completes. The finally block still ends the
            // transaction on failure.
            super.beginTransaction();
            _db.execute("DELETE FROM `svod_reports`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint the WAL and reclaim space once no transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to VACUUM inside a transaction, so the vacuum is skipped while an
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execute("VACUUM");
            }

        }

    }

    @Override
    protected ChangeTracker createChangeTracker() {
        // There are no shadow tables or views. Only svod_reports is watched for changes.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewsMap = new HashMap(0);
        return new ChangeTracker(this, _shadowTablesMap, _viewsMap, new String[]{"svod_reports"});
    }

    @Override
    protected SqlOpenHelper createOpenHelper(DbConfiguration config) {
        // Schema version 1. The first hash passed below must equal the identity hash that
        // createAllTables writes into room_master_table.
        SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SqlDatabase _db) {
                _db.execute("CREATE TABLE IF NOT EXISTS `svod_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showId` TEXT, `chapterName` TEXT, `chapterMarker` TEXT, `playInitDateTime` TEXT, `userId` TEXT)");
                _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table holds the identity hash in a single row with id 42. INSERT OR
                // REPLACE keeps it to one row if creation runs again.
                _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '979a8638bcae549afaeccb71e0f2338a')");
            }

            @Override
            public void dropAllTables(SqlDatabase _db) {
                // Registered callbacks are notified only after the table has been dropped.
                _db.execute("DROP TABLE IF EXISTS `svod_reports`");
                if (AnalyticsDatabase_Impl.this.callbacks != null) {
                    int _size = AnalyticsDatabase_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomBase.Callback)AnalyticsDatabase_Impl.this.callbacks.get(_i)).onTablesDropped(_db);
                    }
                }

            }

            @Override
            public void onCreate(SqlDatabase _db) {
                if (AnalyticsDatabase_Impl.this.callbacks != null) {
                    int _size = AnalyticsDatabase_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomBase.Callback)AnalyticsDatabase_Impl.this.callbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SqlDatabase _db) {
                // The handle is stored before change tracking starts and callbacks run, so both
                // see the open database.
                AnalyticsDatabase_Impl.this.database = _db;
                AnalyticsDatabase_Impl.this.initChangeTracker(_db);
                if (AnalyticsDatabase_Impl.this.callbacks != null) {
                    int _size = AnalyticsDatabase_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomBase.Callback)AnalyticsDatabase_Impl.this.callbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SqlDatabase _db) {
            }

            @Override
            public void onPreMigrate(SqlDatabase _db) {
                // Runs before any migration step on this database.
                DbUtils.prepareForMigration(_db);
            }

            @Override
            public SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase _db) {
                // Must mirror the CREATE TABLE statement column for column. id is the only NOT
                // NULL column and the primary key, and the other five are nullable TEXT. Changing
                // one side without the other fails validation on open.
                HashMap<String, TableSchema.Column> _columnsSvodReports = new HashMap(6);
                _columnsSvodReports.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSvodReports.put("showId", new TableSchema.Column("showId", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("chapterName", new TableSchema.Column("chapterName", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("chapterMarker", new TableSchema.Column("chapterMarker", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("playInitDateTime", new TableSchema.Column("playInitDateTime", "TEXT", false, 0, null, 1));
                _columnsSvodReports.put("userId", new TableSchema.Column("userId", "TEXT", false, 0, null, 1));
                HashSet<TableSchema.ForeignKey> _foreignKeysSvodReports = new HashSet(0);
                HashSet<TableSchema.Index> _indicesSvodReports = new HashSet(0);
                TableSchema _infoSvodReports = new TableSchema("svod_reports", _columnsSvodReports, _foreignKeysSvodReports, _indicesSvodReports);
                TableSchema _existingSvodReports = TableSchema.read(_db, "svod_reports");
                // Any difference in columns, foreign keys or indices fails validation. The message
                // shows both the expected and the found schema.
                if (!_infoSvodReports.equals(_existingSvodReports)) {
                    return new SchemaOpenHelper.ValidationResult(false, "svod_reports(net.bravatec.analytics.svod.SvodReport).\n Expected:\n" + _infoSvodReports + "\n" + " Found:\n" + _existingSvodReports);
                } else {
                    return new SchemaOpenHelper.ValidationResult(true, null);
                }
            }
        }, "979a8638bcae549afaeccb71e0f2338a", "5a085494481f7b7ff998531cf4d6cea6");
        SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.openHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<SchemaMigration> getAutoMigrations(@NonNull Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are defined, so none are returned.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // The DAO's required type converters are registered under its class.
        _typeConvertersMap.put(SvodReportDao.class, SvodReportDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
