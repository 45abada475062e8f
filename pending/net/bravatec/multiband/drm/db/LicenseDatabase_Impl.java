/*
 * Stores license keysets for a Room database at schema version 1, in four tables: offline_license,
 * its child tables media and scheme_data, and a separate cache_license. createOpenHelper wraps a
 * delegate that creates, drops, opens and validates those tables. Room calls the delegate as the
 * file is created, opened or migrated, and the delegate passes each event on to the callbacks in
 * mCallbacks. The invalidation tracker watches the same four tables, and each DAO accessor lazily
 * builds one implementation bound to this database object.
 */
package net.bravatec.multiband.drm.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LicenseDatabase_Impl extends LicenseDatabase {
  // Set by cacheLicenseDao(). It is volatile so that the unlocked null check there sees an
  // instance another thread has fully built.
  private volatile licensedao.CacheLicenseDao cacheLicenseDao;

  private volatile licensedao.OfflineLicenseDao offlineLicenseDao;

  // Wraps the schema delegate in a RoomOpenHelper and asks the configured factory for a helper
  // that uses the configuration's context and file name. RoomOpenHelper compares the hash stored
  // in room_master_table and chooses between create, migrate and validate.
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are the identity
    // hash and the legacy hash that the stored hash is checked against on open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
        // id is the primary key and also gets its own index from the next statement.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offline_license` (`id` TEXT NOT NULL, `keyset` BLOB NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_offline_license_id` ON `offline_license` (`id`)");
        // media rows reference an offline_license id with ON DELETE NO ACTION. Once foreign keys
        // are on, deleting a license that media rows still reference fails and does not remove
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media` (`media_id` TEXT NOT NULL, `license_id` TEXT NOT NULL, PRIMARY KEY(`media_id`), FOREIGN KEY(`license_id`) REFERENCES `offline_license`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexing the child key lets SQLite find the media rows that reference a parent license
        // without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_media_license_id` ON `media` (`license_id`)");
        // cache_license has no foreign keys and no link to the offline tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cache_license` (`id` TEXT NOT NULL, `keyset` BLOB NOT NULL, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE means that removing an offline_license row also removes every
        // scheme_data row with that license_id, once onOpen turns enforcement on. AUTOINCREMENT
        // stops SQLite from reusing ids of deleted rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `scheme_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `license_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `license_server_url` TEXT, `mime_type` TEXT NOT NULL, `data` BLOB, FOREIGN KEY(`license_id`) REFERENCES `offline_license`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheme_data_license_id` ON `scheme_data` (`license_id`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to RoomOpenHelper as the first hash after the callback object.
        // Changing one without the other leaves them out of step.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3e129b49536fd2d6d01c10a2252a20a')");
      }

      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
        // Used when Room falls back to a destructive migration. It drops the four entity tables,
        // leaves room_master_table in place, and then notifies each callback.
        connection.execSQL("DROP TABLE IF EXISTS `offline_license`");
        connection.execSQL("DROP TABLE IF EXISTS `media`");
        connection.execSQL("DROP TABLE IF EXISTS `cache_license`");
        connection.execSQL("DROP TABLE IF EXISTS `scheme_data`");
        final List<? extends RoomDatabase.Callback> _callbacks = LicenseDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(connection);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks find all four tables already
      // present.
      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
        final List<? extends RoomDatabase.Callback> _callbacks = LicenseDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(connection);
          }
        }
      }

      // Stores the connection, then turns on enforcement, then runs internalInitInvalidationTracker, then the callbacks. The
      // callbacks therefore see a connection where foreign keys are already on.
      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
        LicenseDatabase_Impl.this.mDatabase = connection;
        connection.execSQL("PRAGMA foreign_keys = ON");
        LicenseDatabase_Impl.this.internalInitInvalidationTracker(connection);
        final List<? extends RoomDatabase.Callback> _callbacks = LicenseDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(connection);
          }
        }
      }

      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
      }

      // Clears Room's FTS content-sync triggers before migrations run. This schema declares no FTS
      // tables.
      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read of the
      // live file, in the order offline_license, media, cache_license, scheme_data. The first
      // mismatch returns a failed result naming the table, its entity and both layouts, and later
      // tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase connection) {
        final HashMap<String, TableInfo.Column> _columnsOfflineLicense = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are the name, the type, the not-null flag and the position in the
        // primary key (1 for the key, 0 for any other column), with no default value.
        _columnsOfflineLicense.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOfflineLicense.put("keyset", new TableInfo.Column("keyset", "BLOB", true, 0, null, 1));
        _columnsOfflineLicense.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineLicense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineLicense = new HashSet<TableInfo.Index>(1);
        _indicesOfflineLicense.add(new TableInfo.Index("index_offline_license_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoOfflineLicense = new TableInfo("offline_license", _columnsOfflineLicense, _foreignKeysOfflineLicense, _indicesOfflineLicense);
        final TableInfo _existingOfflineLicense = TableInfo.read(connection, "offline_license");
        if (!_infoOfflineLicense.equals(_existingOfflineLicense)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_license(net.bravatec.multiband.drm.db.entity.offline.OfflineLicenseEntity).\n"
                  + " Expected:\n" + _infoOfflineLicense + "\n"
                  + " Found:\n" + _existingOfflineLicense);
        }
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsMedia.put("media_id", new TableInfo.Column("media_id", "TEXT", true, 1, null, 1));
        _columnsMedia.put("license_id", new TableInfo.Column("license_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the child columns and the parent columns. Here they match the NO ACTION clauses
        // in createAllTables.
        _foreignKeysMedia.add(new TableInfo.ForeignKey("offline_license", "NO ACTION", "NO ACTION", Arrays.asList("license_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(1);
        _indicesMedia.add(new TableInfo.Index("index_media_license_id", false, Arrays.asList("license_id"), Arrays.asList("ASC")));
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(connection, "media");
        if (!_infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(net.bravatec.multiband.drm.db.entity.offline.OfflineMediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheLicense = new HashMap<String, TableInfo.Column>(2);
        _columnsCacheLicense.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCacheLicense.put("keyset", new TableInfo.Column("keyset", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheLicense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheLicense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheLicense = new TableInfo("cache_license", _columnsCacheLicense, _foreignKeysCacheLicense, _indicesCacheLicense);
        final TableInfo _existingCacheLicense = TableInfo.read(connection, "cache_license");
        if (!_infoCacheLicense.equals(_existingCacheLicense)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_license(net.bravatec.multiband.drm.db.entity.cache.CacheLicenseEntity).\n"
                  + " Expected:\n" + _infoCacheLicense + "\n"
                  + " Found:\n" + _existingCacheLicense);
        }
        final HashMap<String, TableInfo.Column> _columnsSchemeData = new HashMap<String, TableInfo.Column>(6);
        _columnsSchemeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSchemeData.put("license_id", new TableInfo.Column("license_id", "TEXT", true, 0, null, 1));
        _columnsSchemeData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsSchemeData.put("license_server_url", new TableInfo.Column("license_server_url", "TEXT", false, 0, null, 1));
        _columnsSchemeData.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, 1));
        _columnsSchemeData.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchemeData = new HashSet<TableInfo.ForeignKey>(1);
        // The on-delete action here is CASCADE. A file whose foreign key differs in either action
        // fails validation.
        _foreignKeysSchemeData.add(new TableInfo.ForeignKey("offline_license", "CASCADE", "NO ACTION", Arrays.asList("license_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSchemeData = new HashSet<TableInfo.Index>(1);
        _indicesSchemeData.add(new TableInfo.Index("index_scheme_data_license_id", false, Arrays.asList("license_id"), Arrays.asList("ASC")));
        final TableInfo _infoSchemeData = new TableInfo("scheme_data", _columnsSchemeData, _foreignKeysSchemeData, _indicesSchemeData);
        final TableInfo _existingSchemeData = TableInfo.read(connection, "scheme_data");
        if (!_infoSchemeData.equals(_existingSchemeData)) {
          return new RoomOpenHelper.ValidationResult(false, "scheme_data(net.bravatec.multiband.drm.db.entity.offline.OfflineSchemeDataEntity).\n"
                  + " Expected:\n" + _infoSchemeData + "\n"
                  + " Found:\n" + _existingSchemeData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3e129b49536fd2d6d01c10a2252a20a", "0381a2192691c3ad9ef09ecdfecd047a");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration sqliteHelperBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(sqliteHelperBuilder);
  }

  // Lists the four tables, with no shadow tables or views, so a write to any of them reaches
  // observers registered with the tracker.
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_license","media","cache_license","scheme_data");
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // them against the converters it was given.
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(licensedao.CacheLicenseDao.class, licensedao.CacheLicenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(licensedao.OfflineLicenseDao.class, licensedao.OfflineLicenseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read returns a cached instance, and the second
  // check under the lock stops two threads from each building an OfflineLicenseDao_Impl.
  @Override
  public licensedao.OfflineLicenseDao offlineLicenseDao() {
    if (offlineLicenseDao != null) {
      return offlineLicenseDao;
    } else {
      synchronized(this) {
        if(offlineLicenseDao == null) {
          offlineLicenseDao = new licensedao.OfflineLicenseDao_Impl(this);
        }
        return offlineLicenseDao;
      }
    }
  }

  // Uses the same pattern, locking on this, so both accessors share one monitor.
  @Override
  public licensedao.CacheLicenseDao cacheLicenseDao() {
    if (cacheLicenseDao != null) {
      return cacheLicenseDao;
    } else {
      synchronized(this) {
        if(cacheLicenseDao == null) {
          cacheLicenseDao = new licensedao.CacheLicenseDao_Impl(this);
        }
        return cacheLicenseDao;
      }
    }
  }
}
