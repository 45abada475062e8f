/*
 * Builds the subscription state and the purchase flow as lazy Provider fields. The local chain
 * runs from the Room database to the storage, the subscription provider and SubscriptionManager2.
 * SubscriptionManager2 also takes the remote repository, which sits on the backend's subscription
 * session. The Play Billing wrapper, the no-op receipt verifier and the four-plan lookup go into
 * billingService. DefaultBillingManagerWrapper then joins billingService with the manager, the
 * provider and the user preferences. The constructor copies its references from SingletonC, so
 * SingletonC must already hold userPreferences and backend when it builds this object.
 */
package app.di.component;

import android.content.Context;

import androidx.room.Room;

import app.preferences.UserPreferences;
import app.billing.BillingPeriod;
import app.billing.SkuPlanLookup;
import app.billing.SubscriptionPlan;
import app.billing.SubscriptionTier;
import app.billing3.BillingService;
import app.subscription.SubscriptionModule;
import app.billing3.PurchaseProcessor;
import app.core.NoOpReceiptVerifier;
import billing2.BillingWrapper;
import billing3.BillingManagerWrapper;
import billing3.DefaultBillingManagerWrapper;
import billing3.LPSubscriptionTierProvider;
import billing4.DefaultSubscriptionService;
import java.util.Arrays;
import net.bravatec.billingwrapper.DefaultBillingWrapper;
import billing4.SubscriptionApi;
import billing4.SubscriptionRepository;
import javax.inject.Provider;
import net.bravatec.subscription.db.SubscriptionsDatabase;
import persistence.DefaultSubscriptionStorage;
import persistence.SubscriptionStorage;
import rateapp.preference.RateAppPreference;
import subscription.db.SubscriptionDatabaseConfig;
import subscription.manager.SubscriptionManager2;
import subscription.migration.DefaultLegacySubscriptionMigrationManager;
import subscription.migration.LegacySubscriptionMigrationManager;
import subscription.migration.LegacySubscriptionStorage;
import subscription.provider.DefaultSubscriptionProvider;
import subscription.provider.SubscriptionProvider;

/**
 * The billing part's singleton bindings, held by SingletonC as its field {@code billing}: the
 * subscriptions database and storage, the subscription provider, the subscriptions API and the
 * SubscriptionManager2 that fetches into the storage.
 */
public final class BillingBindings {
    /**
     * The lambdas read this provider only when called. It feeds the database builder, the legacy
     * storage, the rate prompt and the Play Billing wrapper.
     */
    private Provider<Context> applicationContext;
    /**
     * Read by the subscription provider, the manager and the billing manager wrapper.
     */
    private Provider<UserPreferences> userPreferences;
    /**
     * subscriptionRepository reads backend.subscriptionSession through this reference.
     */
    private BackendBindings backend;

    /**
     * Each reference is copied at the moment this runs. If SingletonC had not yet set backend,
     * this field would stay null and the first subscriptionRepository get() would throw.
     */
    BillingBindings(SingletonC singletonC) {
        this.applicationContext = singletonC.applicationContext;
        this.userPreferences = singletonC.userPreferences;
        this.backend = singletonC.backend;
    }

    /**
     * The database is opened with the fixed name from SubscriptionDatabaseConfig and the migration
     * supplied by the database's companion. build() runs only on the first get().
     */
    public final Provider<SubscriptionsDatabase> subscriptionsDatabase = SingletonC.scoped(() ->
            Room.databaseBuilder(applicationContext.get(), SubscriptionsDatabase.class, SubscriptionDatabaseConfig.DATABASE_NAME)
                    .addMigrations(SubscriptionsDatabase.Companion.getMigration())
                    .build());

    /**
     * The storage wraps the database's DAO. The provider, the manager and the legacy migration
     * manager all take it.
     */
    public final Provider<SubscriptionStorage> subscriptionStorage = SingletonC.scoped(() ->
            new DefaultSubscriptionStorage(subscriptionsDatabase.get().subscriptionDao()));

    /**
     * Kept private with its concrete type, so that subscriptionManager and billingManagerWrapper
     * can take a DefaultSubscriptionProvider while other code sees only the interface.
     */
    private final Provider<DefaultSubscriptionProvider> defaultSubscriptionProvider = SingletonC.scoped(() ->
            new DefaultSubscriptionProvider(subscriptionStorage.get(), userPreferences.get()));

    /**
     * An unscoped alias that returns what defaultSubscriptionProvider returns, typed as
     * SubscriptionProvider.
     */
    public final Provider<SubscriptionProvider> subscriptionProvider = () -> defaultSubscriptionProvider.get();

    /** me/subscriptions on the subscription session (ServiceModule.provideSubscriptionApi). */
    public final Provider<SubscriptionRepository> subscriptionRepository = SingletonC.scoped(() ->
            new DefaultSubscriptionService(backend.subscriptionSession.get().create(SubscriptionApi.class)));

    /**
     * Gets the remote repository, the local storage, the concrete provider and the user
     * preferences. Its get() therefore opens the database and builds the backend subscription
     * session.
     */
    public final Provider<SubscriptionManager2> subscriptionManager = SingletonC.scoped(() ->
            new SubscriptionManager2(subscriptionRepository.get(), subscriptionStorage.get(),
                    defaultSubscriptionProvider.get(), userPreferences.get()));

    /** Moves a subscription kept by the older preferences-based storage into the database once. */
    public final Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManager = SingletonC.scoped(() ->
            new DefaultLegacySubscriptionMigrationManager(new LegacySubscriptionStorage(applicationContext.get()), subscriptionStorage.get()));

    /** The rate prompt's stored state (PreferenceRoom's RateApp entity). */
    public final Provider<RateAppPreference> rateAppPreference = SingletonC.scoped(() ->
            new RateAppPreference(applicationContext.get()));

    // ---- Google Play purchases (SubscriptionModule, ServicesModule, CatalogConfigModule) ----

    /** The Play Billing client of the connected activity. */
    public final Provider<BillingWrapper> billingWrapper = SingletonC.scoped(() ->
            new DefaultBillingWrapper(applicationContext.get()));

    /** In-app purchases go nowhere (ServicesModule.provideNoOpBillingClient). */
    final Provider<PurchaseProcessor> purchaseProcessor = SingletonC.scoped(NoOpReceiptVerifier::new);

    /** The four plans, as CatalogConfigModule.provideSubscriptionProducts lists them. */
    final Provider<SkuPlanLookup> skuPlanLookup = SingletonC.scoped(() -> new LPSubscriptionTierProvider(Arrays.asList(
            new SubscriptionPlan(BillingPeriod.Month, SubscriptionTier.Standart, "monthly_subscription"),
            new SubscriptionPlan(BillingPeriod.Month, SubscriptionTier.Hifi, "monthly_hq_subscription"),
            new SubscriptionPlan(BillingPeriod.Year, SubscriptionTier.Standart, "annual_subscription"),
            new SubscriptionPlan(BillingPeriod.Year, SubscriptionTier.Hifi, "annual_hq_subscription"))));

    /** SubscriptionModule.createPurchaseManager. */
    public final Provider<BillingService> billingService = SingletonC.scoped(() ->
            SubscriptionModule.INSTANCE.createPurchaseManager(billingWrapper.get(), subscriptionRepository.get(), purchaseProcessor.get(), skuPlanLookup.get()));

    /** ServicesModule.provideBillingSubscriptionManager. */
    public final Provider<BillingManagerWrapper> billingManagerWrapper = SingletonC.scoped(() ->
            new DefaultBillingManagerWrapper(billingService.get(), subscriptionManager.get(),
                    defaultSubscriptionProvider.get(), userPreferences.get()));
}
