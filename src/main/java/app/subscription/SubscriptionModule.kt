/*
 * Hilt module in the singleton component that also includes SubscriptionBindings and supplies
 * BillingService. The injected billing wrapper, subscription repository, purchase processor and
 * plan lookup are passed to one DefaultBillingManager, and the @Singleton scope keeps it as the
 * only instance for the app component.
 */
package app.subscription

import app.billing.SkuPlanLookup
import app.billing3.BillingService
import app.billing3.DefaultBillingManager
import app.billing3.PurchaseProcessor
import billing2.BillingWrapper
import billing4.SubscriptionRepository
import bindings.SubscriptionBindings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module(includes = [SubscriptionBindings::class])
@InstallIn(SingletonComponent::class)
object SubscriptionModule {

    @Provides
    @Singleton
    fun createPurchaseManager(
        billingWrapper: BillingWrapper,
        subscriptionService: SubscriptionRepository,
        inAppPurchaseManager: PurchaseProcessor,
        subscriptionTierProvider: SkuPlanLookup
    ): BillingService {
        return DefaultBillingManager(
            billingWrapper,
            subscriptionService,
            inAppPurchaseManager,
            subscriptionTierProvider
        )
    }
}
