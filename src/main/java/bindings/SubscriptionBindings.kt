package bindings

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The module SubscriptionModule includes next to its purchase manager. The subscription bindings
 * themselves (storage, provider, API, SubscriptionManager2) are in the singleton component's
 * billing bindings (app.di.component.BillingBindings).
 */
@Module
@InstallIn(SingletonComponent::class)
object SubscriptionBindings
