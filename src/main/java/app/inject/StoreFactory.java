/*
 * Builds the client CastPlayer, a different type from the ExoPlayer CastPlayer that OptionsFactory
 * builds, from the application Context and a deferred CastQueuePlayer via CastModule's
 * provideLazyCastPlayerClient; only the Context is resolved when get() runs.
 */
package app.inject;

import android.content.Context;
import cast.client.CastPlayer;
import playback.cast.CastQueuePlayer;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class StoreFactory implements dagger.internal.Factory<CastPlayer> {
  private final javax.inject.Provider<Context> contextProvider;

  // Kept as a provider so that a new dagger.Lazy can wrap it on each call; that Lazy resolves
  // CastQueuePlayer at most once, on its first get().
  private final javax.inject.Provider<CastQueuePlayer> storeProvider;

  public StoreFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CastQueuePlayer> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  // get() is never called on storeProvider here; the provider goes through dagger.internal.DoubleCheck.lazy, so
  // CastQueuePlayer is not resolved by this call.
  @Override
  public CastPlayer get() {
    return provide(contextProvider.get(), dagger.internal.DoubleCheck.lazy(storeProvider));
  }

  public static StoreFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CastQueuePlayer> storeProvider) {
    return new StoreFactory(contextProvider, storeProvider);
  }

  // Callers pass their own dagger.Lazy; a null CastPlayer from the module throws
  // NullPointerException.
  public static CastPlayer provide(Context context, dagger.Lazy<CastQueuePlayer> store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideLazyCastPlayerClient(context, store));
  }
}
