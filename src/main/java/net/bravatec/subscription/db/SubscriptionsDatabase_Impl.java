/*
 * Keeps per-user subscription records in one Room table. createOpenHelper wraps a version-2
 * delegate that creates, drops, opens and validates the subscription table and passes lifecycle
 * events on to registered callbacks. clearAllTables empties the table in a transaction, then
 * checkpoints the write-ahead log and vacuums the file. The invalidation tracker watches only
 * subscription.
 */
package net.bravatec.subscription.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import storage.SubscriptionsDao;
import storage.SubscriptionsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the subscriptions database: defines and checks its table at the version
 * SubscriptionsDatabase declares (2, the trial end added by its migration from 1) and hands out
 * one SubscriptionsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionsDatabase_Impl extends SubscriptionsDatabase {
  // Set by subscriptionDao(). It is volatile so that the unlocked read there sees a fully built
  // instance.
  private volatile SubscriptionsDao subscriptionDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) is the schema version, so a version-1 file goes through Room's migration path
    // and must then pass onValidateSchema. The two strings after the delegate are the identity
    // hash and the legacy hash.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        // One row per user; gateway and status are stored as the ordinals of their enums.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`user_id` TEXT NOT NULL, `subscription_id` TEXT, `legacy_id` TEXT, `start_datestamp` INTEGER NOT NULL, `end_datestamp` INTEGER NOT NULL, `trial_end_datestamp` INTEGER, `is_subscribed` INTEGER NOT NULL, `cost_plan_access_list` TEXT, `quality` TEXT, `gateway` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // A single-row table, keyed 42, from which Room reads the stored hash on later opens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to RoomOpenHelper as the first hash after the
        // delegate. The two change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0b6c1f1f0a4a6e8d2f3c7b9e1d4a20')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        // Drops only subscription and leaves room_master_table, then tells each callback about the
        // destructive migration.
        connection.execSQL("DROP TABLE IF EXISTS `subscription`");
        if (SubscriptionsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SubscriptionsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(connection);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the empty subscription table.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        if (SubscriptionsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SubscriptionsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onCreate(connection);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        SubscriptionsDatabase_Impl.this.mDatabase = connection;
        SubscriptionsDatabase_Impl.this.internalInitInvalidationTracker(connection);
        if (SubscriptionsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SubscriptionsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onOpen(connection);
          }
        }
      }

      // Clears Room's FTS content-sync triggers before a migration such as the step from 1 to 2.
      // The schema has no FTS tables.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase connection) {
      }

      // Compares the expected eleven-column layout, with no foreign keys or indices, against
      // TableInfo.read of the live table. Any difference in a column's type, nullability or key
      // position returns a failed result naming the table, the entity and both layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase connection) {
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(11);
        _columnsSubscription.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsSubscription.put("subscription_id", new TableInfo.Column("subscription_id", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("legacy_id", new TableInfo.Column("legacy_id", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("start_datestamp", new TableInfo.Column("start_datestamp", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("end_datestamp", new TableInfo.Column("end_datestamp", "INTEGER", true, 0, null, 1));
        // Declared nullable, so a file where this column is NOT NULL, or missing, fails
        // validation.
        _columnsSubscription.put("trial_end_datestamp", new TableInfo.Column("trial_end_datestamp", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("is_subscribed", new TableInfo.Column("is_subscribed", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("cost_plan_access_list", new TableInfo.Column("cost_plan_access_list", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("gateway", new TableInfo.Column("gateway", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription,
                new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSubscription = TableInfo.read(connection, "subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription(app.subscription3.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0b6c1f1f0a4a6e8d2f3c7b9e1d4a20", "e3a1f0c2b4d6e8f0a2c4e6b8d0f2a4c6");
    // The helper configuration carries the context, the database name and RoomOpenHelper as its
    // callback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscription");
  }

  // assertNotMainThread rejects calls from the main thread. The DELETE runs inside a transaction,
  // so a failure rolls it back, and the finally block still ends the transaction before the
  // cleanup below.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `subscription`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the log's contents back into the main file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations: the step from 1 to 2 is SubscriptionsDatabase.getMigration().
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
          @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Maps SubscriptionsDao to the converter classes that SubscriptionsDao_Impl reports, so Room can
  // check the converters it was given.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubscriptionsDao.class, SubscriptionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation under the database's own lock, giving at most one
  // SubscriptionsDao_Impl per database object.
  @Override
  public SubscriptionsDao subscriptionDao() {
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new SubscriptionsDao_Impl(this);
        }
        return subscriptionDao;
      }
    }
  }
}
