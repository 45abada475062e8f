/*
 * Dagger factory that builds a GetFeaturedUseCase from an application Context, a CatalogRepository
 * and a SubscriptionProvider. get() resolves the three providers and passes their results, in that
 * order, to the static newInstance, which calls the constructor. Because newInstance always calls
 * new and no scope is recorded, every get() call yields a new use case.
 */
package app.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;
import subscription.provider.SubscriptionProvider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextControllerFactory implements Factory<GetFeaturedUseCase> {

    private final Provider<Context> contextProvider;

    private final Provider<CatalogRepository> coreControllerProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    public ContextControllerFactory(
            Provider<Context> contextProvider,
            Provider<CatalogRepository> coreControllerProvider,
            Provider<SubscriptionProvider> subscriptionProvider) {
        this.contextProvider = contextProvider;
        this.coreControllerProvider = coreControllerProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static ContextControllerFactory create(
            Provider<Context> contextProvider,
            Provider<CatalogRepository> coreControllerProvider,
            Provider<SubscriptionProvider> subscriptionProvider) {
        return new ContextControllerFactory(contextProvider, coreControllerProvider, subscriptionProvider);
    }

    public static GetFeaturedUseCase newInstance(
            Context context, CatalogRepository coreController, SubscriptionProvider subscriptionProvider) {
        return new GetFeaturedUseCase(context, coreController, subscriptionProvider);
    }

    @Override
    public GetFeaturedUseCase get() {
        return newInstance(
                contextProvider.get(), coreControllerProvider.get(), subscriptionProvider.get());
    }
}
