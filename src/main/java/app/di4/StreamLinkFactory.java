/*
 * Bridges two types that share the simple name StreamLinkProvider: it takes the imported
 * media.StreamLinkProvider, which CoreServiceFactory produces, and returns the fully qualified
 * app.streaming type from StreamLinkModule.provideStreamLinkSource. Each get() resolves the input
 * anew and goes through provideStreamLink, which throws NullPointerException via Preconditions on
 * a null result.
 */
package app.di4;

import media.StreamLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Produces an app.streaming.StreamLinkProvider from the StreamLinkProvider binding. The Singleton scope is applied
 * by the component, not here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamLinkFactory implements Factory<app.streaming.StreamLinkProvider> {
    private final Provider<StreamLinkProvider> lpStreamLinkProvider;

    public StreamLinkFactory(Provider<StreamLinkProvider> lpStreamLinkProvider) {
        this.lpStreamLinkProvider = lpStreamLinkProvider;
    }

    @Override
    public app.streaming.StreamLinkProvider get() {
        return provideStreamLink(this.lpStreamLinkProvider.get());
    }

    public static StreamLinkFactory create(Provider<StreamLinkProvider> lpStreamLinkProvider) {
        return new StreamLinkFactory(lpStreamLinkProvider);
    }

    public static app.streaming.StreamLinkProvider provideStreamLink(StreamLinkProvider lpStreamLinkProvider) {
        return Preconditions.checkNotNullFromProvides(StreamLinkModule.INSTANCE.provideStreamLinkSource(lpStreamLinkProvider));
    }
}
