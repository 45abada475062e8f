package app.factories;

import android.content.Context;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import net.bravatec.livephish.core.CatalogRepository;
import subscription.provider.SubscriptionProvider;

/**
 * The string argument names the Hilt ApplicationContext qualifier. This factory takes exactly one
 * Context.
 */
@e_2
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2
public final class ContextControllerFactory implements h_2<GetFeaturedUseCase> {

    private final c_2<Context> contextProvider;

    private final c_2<CatalogRepository> coreControllerProvider;

    private final c_2<SubscriptionProvider> subscriptionProvider;

    public ContextControllerFactory(
            c_2<Context> contextProvider,
            c_2<CatalogRepository> coreControllerProvider,
            c_2<SubscriptionProvider> subscriptionProvider) {
        this.contextProvider = contextProvider;
        this.coreControllerProvider = coreControllerProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static ContextControllerFactory create(
            c_2<Context> contextProvider,
            c_2<CatalogRepository> coreControllerProvider,
            c_2<SubscriptionProvider> subscriptionProvider) {
        return new ContextControllerFactory(contextProvider, coreControllerProvider, subscriptionProvider);
    }

    /**
     * Builds directly from ready values. The argument order follows the GetFeaturedUseCase
     * constructor.
     */
    public static GetFeaturedUseCase newInstance(
            Context context, CatalogRepository coreController, SubscriptionProvider subscriptionProvider) {
        return new GetFeaturedUseCase(context, coreController, subscriptionProvider);
    }

    @Override
    public GetFeaturedUseCase get() {
        // Returns a new GetFeaturedUseCase on every call. Each of the three sources is read once,
        // left to right.
        return newInstance(
                contextProvider.get(), coreControllerProvider.get(), subscriptionProvider.get());
    }
}
