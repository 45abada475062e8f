package net.bravatec.subscription.db;

import subscriptiondao.SubscriptionDao;
import subscriptiondao.SubscriptionDao_Impl;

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
 * Builds the subscriptions database: defines and checks two tables, lists its automatic migrations
 * and hands out one SubscriptionDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionsDatabase_Impl extends SubscriptionsDatabase {
  // Volatile so the unlocked read in subscriptionDao sees a fully built instance.
  private volatile SubscriptionDao subscriptionDao;

  @Override
  protected t3.d_2 p(j3.d_2 configuration) {
    final E_2 _openHelper = new E_2(configuration, new E_2.b_2(11) {
      @Override
      public void a(final t3.c_2 connection) {
        // The key is the pair (user_id, subscription_id). Several columns carry DEFAULTs, and
        // these must match the defaults listed in g.
        connection.B("CREATE TABLE IF NOT EXISTS `subscription` (`user_id` TEXT NOT NULL, `subscription_id` TEXT NOT NULL DEFAULT '', `legacy_id` TEXT, `start_datestamp` INTEGER NOT NULL, `end_datestamp` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, `plan_id` TEXT, `is_canceled_at_period_end` INTEGER NOT NULL DEFAULT 0, `is_high_quality` INTEGER NOT NULL, `is_video_available` INTEGER NOT NULL, `gateway` TEXT NOT NULL, `status` INTEGER NOT NULL, `is_trial_available` INTEGER NOT NULL DEFAULT 0, `client_id` TEXT NOT NULL DEFAULT 'unknown', `allowAddNewSubscription` INTEGER NOT NULL DEFAULT 0, `period` INTEGER NOT NULL DEFAULT 0, `promo_price_is_active` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`user_id`, `subscription_id`))");
        // SQLite requires a foreign key's parent column to be a primary key or carry a unique
        // index. The key here is the pair, so this index is what lets subscription_addons
        // reference subscription_id alone. It also means one subscription_id cannot appear under
        // two users, and only one row can hold the default ''.
        connection.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscription_subscription_id` ON `subscription` (`subscription_id`)");
        // Deleting a subscription removes its addons through the cascade. An addon_id may appear
        // only once per subscription.
        connection.B("CREATE TABLE IF NOT EXISTS `subscription_addons` (`subscription_id` TEXT NOT NULL, `legacy_id` TEXT, `addon_id` TEXT NOT NULL, `service_level` TEXT NOT NULL, `client_id` TEXT NOT NULL, PRIMARY KEY(`subscription_id`, `addon_id`), FOREIGN KEY(`subscription_id`) REFERENCES `subscription`(`subscription_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        connection.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to E_2 as the first hash after the callback object.
        // The two change together.
        connection.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74dc38f854dbf59fcd6023799825ebe5')");
      }

      @Override
      public void b(final t3.c_2 connection) {
        connection.B("DROP TABLE IF EXISTS `subscription`");
        connection.B("DROP TABLE IF EXISTS `subscription_addons`");
        final List<? extends x_2.b_2> _callbacks = SubscriptionsDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (x_2.b_2 _callback : _callbacks) {
            _callback.d(connection);
          }
        }
      }

      @Override
      public void c(final t3.c_2 connection) {
        final List<? extends x_2.b_2> _callbacks = SubscriptionsDatabase_Impl.this.j;
        if (_callbacks != null) {
          for (x_2.b_2 _callback : _callbacks) {
            _callback.b(connection);
          }
        }
      }

      @Override
      public void d(final t3.c_2 connection) {
        SubscriptionsDatabase_Impl.this.a = connection;
        // Needed for the cascade from subscription to subscription_addons to fire on this
        // connection.
        connection.B("PRAGMA foreign_keys = ON");
        SubscriptionsDatabase_Impl.this.N(connection);
        final List<? extends x_2.b_2> _callbacks = SubscriptionsDatabase_Impl.this.j;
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

      @Override
      public E_2.c_2 g(final t3.c_2 connection) {
        final HashMap<String, r_2.a_2> _columnsSubscription = new HashMap<String, r_2.a_2>(17);
        _columnsSubscription.put("user_id", new r_2.a_2("user_id", "TEXT", true, 1, null, 1));
        // The fourth argument 2 is subscription_id's place in PRIMARY KEY(user_id,
        // subscription_id). The default keeps its SQL quotes, '' here and 'unknown' for client_id.
        _columnsSubscription.put("subscription_id", new r_2.a_2("subscription_id", "TEXT", true, 2, "''", 1));
        _columnsSubscription.put("legacy_id", new r_2.a_2("legacy_id", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("start_datestamp", new r_2.a_2("start_datestamp", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("end_datestamp", new r_2.a_2("end_datestamp", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("is_subscribed", new r_2.a_2("is_subscribed", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("plan_id", new r_2.a_2("plan_id", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("is_canceled_at_period_end", new r_2.a_2("is_canceled_at_period_end", "INTEGER", true, 0, "0", 1));
        _columnsSubscription.put("is_high_quality", new r_2.a_2("is_high_quality", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("is_video_available", new r_2.a_2("is_video_available", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("gateway", new r_2.a_2("gateway", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("status", new r_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("is_trial_available", new r_2.a_2("is_trial_available", "INTEGER", true, 0, "0", 1));
        _columnsSubscription.put("client_id", new r_2.a_2("client_id", "TEXT", true, 0, "'unknown'", 1));
        _columnsSubscription.put("allowAddNewSubscription", new r_2.a_2("allowAddNewSubscription", "INTEGER", true, 0, "0", 1));
        _columnsSubscription.put("period", new r_2.a_2("period", "INTEGER", true, 0, "0", 1));
        _columnsSubscription.put("promo_price_is_active", new r_2.a_2("promo_price_is_active", "INTEGER", true, 0, "0", 1));
        final HashSet<r_2.c_2> _foreignKeysSubscription = new HashSet<r_2.c_2>(0);
        final HashSet<r_2.d_2> _indicesSubscription = new HashSet<r_2.d_2>(1);
        _indicesSubscription.add(new r_2.d_2("index_subscription_subscription_id", true, Arrays.asList("subscription_id"), Arrays.asList("ASC")));
        final r_2 _infoSubscription = new r_2("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final r_2 _existingSubscription = r_2.a(connection, "subscription");
        // Returns at the first table that differs, so subscription_addons is not checked when this
        // one fails.
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new E_2.c_2(false, "subscription(net.bravatec.subscription.entity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        final HashMap<String, r_2.a_2> _columnsSubscriptionAddons = new HashMap<String, r_2.a_2>(5);
        _columnsSubscriptionAddons.put("subscription_id", new r_2.a_2("subscription_id", "TEXT", true, 1, null, 1));
        _columnsSubscriptionAddons.put("legacy_id", new r_2.a_2("legacy_id", "TEXT", false, 0, null, 1));
        _columnsSubscriptionAddons.put("addon_id", new r_2.a_2("addon_id", "TEXT", true, 2, null, 1));
        _columnsSubscriptionAddons.put("service_level", new r_2.a_2("service_level", "TEXT", true, 0, null, 1));
        _columnsSubscriptionAddons.put("client_id", new r_2.a_2("client_id", "TEXT", true, 0, null, 1));
        final HashSet<r_2.c_2> _foreignKeysSubscriptionAddons = new HashSet<r_2.c_2>(1);
        // The actions come in the order delete (CASCADE), then update (NO ACTION), which is the
        // reverse of the SQL text.
        _foreignKeysSubscriptionAddons.add(new r_2.c_2("subscription", "CASCADE", "NO ACTION", Arrays.asList("subscription_id"), Arrays.asList("subscription_id")));
        final HashSet<r_2.d_2> _indicesSubscriptionAddons = new HashSet<r_2.d_2>(0);
        final r_2 _infoSubscriptionAddons = new r_2("subscription_addons", _columnsSubscriptionAddons, _foreignKeysSubscriptionAddons, _indicesSubscriptionAddons);
        final r_2 _existingSubscriptionAddons = r_2.a(connection, "subscription_addons");
        if (!_infoSubscriptionAddons.equals(_existingSubscriptionAddons)) {
          return new E_2.c_2(false, "subscription_addons(net.bravatec.subscription.entity.SubscriptionAddonEntity).\n"
                  + " Expected:\n" + _infoSubscriptionAddons + "\n"
                  + " Found:\n" + _existingSubscriptionAddons);
        }
        return new E_2.c_2(true, null);
      }
    }, "74dc38f854dbf59fcd6023799825ebe5", "8dd7e0ebee9c03ea64f82d7da76d1bac");
    final t3.d_2.b_2 sqliteHelperBuilder = t3.d_2.b_2.a(configuration.a).d(configuration.b).c(_openHelper).b();
    return configuration.c.a(sqliteHelperBuilder);
  }

  @Override
  protected androidx.room.InvalidationTracker n() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscription","subscription_addons");
  }

  // Returns a new list of the seven migrations in numeric order on each call. The specs argument
  // is not read.
  @Override
  public List s(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    _autoMigrations.add(new SubscriptionMigration1());
    _autoMigrations.add(new SubscriptionMigration2());
    _autoMigrations.add(new SubscriptionMigration3());
    _autoMigrations.add(new SubscriptionMigration4());
    _autoMigrations.add(new SubscriptionMigration5());
    _autoMigrations.add(new SubscriptionMigration6());
    _autoMigrations.add(new SubscriptionMigration7());
    return _autoMigrations;
  }

  @Override
  public Set z() {
    return new HashSet<>();
  }

  @Override
  protected Map C() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation under the database's own lock, giving at most one
  // SubscriptionDao_Impl per database object.
  @Override
  public SubscriptionDao subscriptionDao() {
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return subscriptionDao;
      }
    }
  }
}
