/*
 * Supplies fixed app-wide configuration to the singleton Hilt graph: the catalog base address
 * under the BaseUrl qualifier, the offline mode, a DefaultValue string and a lookup from billing
 * period and tier to store product ids. Each provider returns a constant, so every injection point
 * in the singleton component sees the same values.
 */
package app.di.factories

import app.billing.BillingPeriod
import app.billing.SkuPlanLookup
import app.billing.SubscriptionPlan
import app.billing.SubscriptionTier
import app.billing.manager.StaticSkuPlanLookup
import app.config.qualifiers.BaseUrl
import app.config.qualifiers.DefaultValue
import app.storage.OfflineConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CatalogConfigModule {

    @Provides
    @Singleton
    @BaseUrl
    fun provideBaseUrl(): String {
        return "https://catalog.app.example/"
    }

    @Provides
    @Singleton
    fun provideOfflineMode(): OfflineConfig.OfflineType {
        return OfflineConfig.OfflineType.LegacyOffline
    }

    @Provides
    @Singleton
    @DefaultValue
    fun provideDefaultValue(): String = ""

    /**
     * The four plans cover every pairing of Month or Year with Standart or Hifi, and each pairing
     * maps to its own product id; for example, Year with Hifi yields annual_hq_subscription.
     */
    @Provides
    @Singleton
    fun provideSubscriptionProducts(): SkuPlanLookup = StaticSkuPlanLookup(
        listOf(
            SubscriptionPlan(BillingPeriod.Month, SubscriptionTier.Standart, "monthly_subscription"),
            SubscriptionPlan(BillingPeriod.Month, SubscriptionTier.Hifi, "monthly_hq_subscription"),
            SubscriptionPlan(BillingPeriod.Year, SubscriptionTier.Standart, "annual_subscription"),
            SubscriptionPlan(BillingPeriod.Year, SubscriptionTier.Hifi, "annual_hq_subscription"),
        ),
    )
}
