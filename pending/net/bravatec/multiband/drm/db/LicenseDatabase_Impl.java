package net.bravatec.multiband.drm.db;

import j3.E_2;
import j3.x_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p3.r_2;

/**
 * Builds the license database: defines and checks four tables and hands out one instance of each
 * DAO per database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LicenseDatabase_Impl extends LicenseDatabase {
  // Volatile so a thread that reads it outside the lock in offlineLicenseDao/cacheLicenseDao sees
  // a fully built DAO.
  private volatile licensedao.CacheLicenseDao cacheLicenseDao;

  private volatile licensedao.OfflineLicenseDao offlineLicenseDao;

  @Override
  protected t3.d_2 p(j3.d_2 configuration) {
    final E_2 _openHelper = new E_2(configuration, new E_2.b_2(1) {
      @Override
      public void a(final t3.c_2 connection) {
        // The primary key makes license ids unique, so a second row with the same id is rejected.
        connection.B("CREATE TABLE IF NOT EXISTS `offline_license` (`id` TEXT NOT NULL, `keyset` BLOB NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        connection.B("CREATE INDEX IF NOT EXISTS `index_offline_license_id` ON `offline_license` (`id`)");
        // The foreign key is NO ACTION, so while foreign keys are enforced, a license that media
        // rows still reference cannot be deleted or have its id changed.
        connection.B("CREATE TABLE IF NOT EXISTS `media` (`media_id` TEXT NOT NULL, `license_id` TEXT NOT NULL, PRIMARY KEY(`media_id`), FOREIGN KEY(`license_id`) REFERENCES `offline_license`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        connection.B("CREATE INDEX IF NOT EXISTS `index_media_license_id` ON `media` (`license_id`)");
        connection.B("CREATE TABLE IF NOT EXISTS `cache_license` (`id` TEXT NOT NULL, `keyset` BLOB NOT NULL, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE removes a license's scheme_data rows when that license is deleted.
        // AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        connection.B("CREATE TABLE IF NOT EXISTS `scheme_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `license_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `license_server_url` TEXT, `mime_type` TEXT NOT NULL, `data` BLOB, FOREIGN KEY(`license_id`) REFERENCES `offline_license`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        connection.B("CREATE INDEX IF NOT EXISTS `index_scheme_data_license_id` ON `scheme_data` (`license_id`)");
        connection.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to E_2 as the first hash after the callback object.
        // Changing one without the other leaves them out of step.
        connection.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3e129b49536fd2d6d01c10a2252a20a')");
      }

      @Override
      public void b(final t3.c_2 connection) {
        // All four tables go, and the registered callbacks are told only after the drops.
        connection.B("DROP TABLE IF EXISTS `offline_license`");
        connection.B("DROP TABLE IF EXISTS `media`");
        connection.B("DROP TABLE IF EXISTS `cache_license`");
        connection.B("DROP TABLE IF EXISTS `scheme_data`");
        // A null list means there are no callbacks, and the loop is skipped.
        final List<? extends x_2.b_2> _callbacks = LicenseDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (x_2.b_2 _callback : _callbacks) {
            _callback.d(connection);
          }
        }
      }

      @Override
      public void c(final t3.c_2 connection) {
        final List<? extends x_2.b_2> _callbacks = LicenseDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (x_2.b_2 _callback : _callbacks) {
            _callback.b(connection);
          }
        }
      }

      // Stores the connection, then turns on enforcement, then runs N, then the callbacks. The
      // callbacks therefore see a connection where foreign keys are already on.
      @Override
      public void d(final t3.c_2 connection) {
        LicenseDatabase_Impl.this.a = connection;
        // SQLite ignores REFERENCES clauses and cascades unless this is set on each connection.
        // Without it the scheme_data cascade and the media restriction do nothing.
        connection.B("PRAGMA foreign_keys = ON");
        LicenseDatabase_Impl.this.N(connection);
        final List<? extends x_2.b_2> _callbacks = LicenseDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (x_2.b_2 _callback : _callbacks) {
            _callback.f(connection);
          }
        }
      }

      @Override
      public void e(final t3.c_2 connection) {
      }

      @Override
      public void f(final t3.c_2 connection) {
        p3.b_2.c(connection);
      }

      // Checks each table against the expected description and returns at the first mismatch with
      // both descriptions in the message. Later tables are not checked once one fails.
      @Override
      public E_2.c_2 g(final t3.c_2 connection) {
        final HashMap<String, r_2.a_2> _columnsOfflineLicense = new HashMap<String, r_2.a_2>(3);
        // Each entry mirrors the CREATE TABLE text. The third argument follows NOT NULL, and the
        // fourth is the column's place in the primary key (id 1, the rest 0).
        _columnsOfflineLicense.put("id", new r_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsOfflineLicense.put("keyset", new r_2.a_2("keyset", "BLOB", true, 0, null, 1));
        _columnsOfflineLicense.put("last_updated", new r_2.a_2("last_updated", "INTEGER", true, 0, null, 1));
        final HashSet<r_2.c_2> _foreignKeysOfflineLicense = new HashSet<r_2.c_2>(0);
        final HashSet<r_2.d_2> _indicesOfflineLicense = new HashSet<r_2.d_2>(1);
        _indicesOfflineLicense.add(new r_2.d_2("index_offline_license_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final r_2 _infoOfflineLicense = new r_2("offline_license", _columnsOfflineLicense, _foreignKeysOfflineLicense, _indicesOfflineLicense);
        final r_2 _existingOfflineLicense = r_2.a(connection, "offline_license");
        if (!_infoOfflineLicense.equals(_existingOfflineLicense)) {
          return new E_2.c_2(false, "offline_license(net.bravatec.multiband.drm.db.entity.offline.OfflineLicenseEntity).\n"
                  + " Expected:\n" + _infoOfflineLicense + "\n"
                  + " Found:\n" + _existingOfflineLicense);
        }
        final HashMap<String, r_2.a_2> _columnsMedia = new HashMap<String, r_2.a_2>(2);
        _columnsMedia.put("media_id", new r_2.a_2("media_id", "TEXT", true, 1, null, 1));
        _columnsMedia.put("license_id", new r_2.a_2("license_id", "TEXT", true, 0, null, 1));
        final HashSet<r_2.c_2> _foreignKeysMedia = new HashSet<r_2.c_2>(1);
        // The actions come in the order delete, then update, which is the reverse of the ON UPDATE
        // ... ON DELETE order in the SQL.
        _foreignKeysMedia.add(new r_2.c_2("offline_license", "NO ACTION", "NO ACTION", Arrays.asList("license_id"), Arrays.asList("id")));
        final HashSet<r_2.d_2> _indicesMedia = new HashSet<r_2.d_2>(1);
        _indicesMedia.add(new r_2.d_2("index_media_license_id", false, Arrays.asList("license_id"), Arrays.asList("ASC")));
        final r_2 _infoMedia = new r_2("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final r_2 _existingMedia = r_2.a(connection, "media");
        if (!_infoMedia.equals(_existingMedia)) {
          return new E_2.c_2(false, "media(net.bravatec.multiband.drm.db.entity.offline.OfflineMediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        final HashMap<String, r_2.a_2> _columnsCacheLicense = new HashMap<String, r_2.a_2>(2);
        _columnsCacheLicense.put("id", new r_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCacheLicense.put("keyset", new r_2.a_2("keyset", "BLOB", true, 0, null, 1));
        final HashSet<r_2.c_2> _foreignKeysCacheLicense = new HashSet<r_2.c_2>(0);
        final HashSet<r_2.d_2> _indicesCacheLicense = new HashSet<r_2.d_2>(0);
        final r_2 _infoCacheLicense = new r_2("cache_license", _columnsCacheLicense, _foreignKeysCacheLicense, _indicesCacheLicense);
        final r_2 _existingCacheLicense = r_2.a(connection, "cache_license");
        if (!_infoCacheLicense.equals(_existingCacheLicense)) {
          return new E_2.c_2(false, "cache_license(net.bravatec.multiband.drm.db.entity.cache.CacheLicenseEntity).\n"
                  + " Expected:\n" + _infoCacheLicense + "\n"
                  + " Found:\n" + _existingCacheLicense);
        }
        final HashMap<String, r_2.a_2> _columnsSchemeData = new HashMap<String, r_2.a_2>(6);
        _columnsSchemeData.put("id", new r_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSchemeData.put("license_id", new r_2.a_2("license_id", "TEXT", true, 0, null, 1));
        _columnsSchemeData.put("uuid", new r_2.a_2("uuid", "TEXT", true, 0, null, 1));
        // false here, and for data below, because these two columns are the only scheme_data
        // columns declared without NOT NULL.
        _columnsSchemeData.put("license_server_url", new r_2.a_2("license_server_url", "TEXT", false, 0, null, 1));
        _columnsSchemeData.put("mime_type", new r_2.a_2("mime_type", "TEXT", true, 0, null, 1));
        _columnsSchemeData.put("data", new r_2.a_2("data", "BLOB", false, 0, null, 1));
        final HashSet<r_2.c_2> _foreignKeysSchemeData = new HashSet<r_2.c_2>(1);
        _foreignKeysSchemeData.add(new r_2.c_2("offline_license", "CASCADE", "NO ACTION", Arrays.asList("license_id"), Arrays.asList("id")));
        final HashSet<r_2.d_2> _indicesSchemeData = new HashSet<r_2.d_2>(1);
        _indicesSchemeData.add(new r_2.d_2("index_scheme_data_license_id", false, Arrays.asList("license_id"), Arrays.asList("ASC")));
        final r_2 _infoSchemeData = new r_2("scheme_data", _columnsSchemeData, _foreignKeysSchemeData, _indicesSchemeData);
        final r_2 _existingSchemeData = r_2.a(connection, "scheme_data");
        if (!_infoSchemeData.equals(_existingSchemeData)) {
          return new E_2.c_2(false, "scheme_data(net.bravatec.multiband.drm.db.entity.offline.OfflineSchemeDataEntity).\n"
                  + " Expected:\n" + _infoSchemeData + "\n"
                  + " Found:\n" + _existingSchemeData);
        }
        return new E_2.c_2(true, null);
      }
    }, "f3e129b49536fd2d6d01c10a2252a20a", "0381a2192691c3ad9ef09ecdfecd047a");
    final t3.d_2.b_2 sqliteHelperBuilder = t3.d_2.b_2.a(configuration.a).d(configuration.b).c(_openHelper).b();
    return configuration.c.a(sqliteHelperBuilder);
  }

  // Lists exactly the four tables created above and leaves out room_master_table. There are no
  // shadow tables or views, so both maps are empty.
  @Override
  protected androidx.room.InvalidationTracker n() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_license","media","cache_license","scheme_data");
  }

  // No automatic migrations. The specs argument is not read.
  @Override
  public List s(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set z() {
    return new HashSet<>();
  }

  // Maps each DAO interface to the converters its generated implementation reports.
  @Override
  protected Map C() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(licensedao.CacheLicenseDao.class, licensedao.CacheLicenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(licensedao.OfflineLicenseDao.class, licensedao.OfflineLicenseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read is the fast path once the field is set.
  @Override
  public licensedao.OfflineLicenseDao offlineLicenseDao() {
    if (offlineLicenseDao != null) {
      return offlineLicenseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null create only one instance.
        if(offlineLicenseDao == null) {
          offlineLicenseDao = new licensedao.OfflineLicenseDao_Impl(this);
        }
        return offlineLicenseDao;
      }
    }
  }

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
