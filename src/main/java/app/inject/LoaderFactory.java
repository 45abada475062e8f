/*
 * Exposes a ResolvableMediaSourceFactory as a MediaSource.Factory through MediaSourceModule's
 * bindResolvableMediaSourceFactory, so it can be injected wherever that general type is expected.
 */
package app.inject;

import source.ResolvableMediaSourceFactory;

/**
 * Takes a ResolvableMediaSourceFactory, the type LoaderChainFactory builds, and hands it back as
 * an com.google.android.exoplayer2.source.MediaSource.Factory through bindResolvableMediaSourceFactory.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class LoaderFactory implements dagger.internal.Factory<com.google.android.exoplayer2.source.MediaSource.Factory> {
  /**
   * Resolved on every get(); this class holds no ResolvableMediaSourceFactory of its own.
   */
  private final javax.inject.Provider<ResolvableMediaSourceFactory> loaderProvider;

  public LoaderFactory(javax.inject.Provider<ResolvableMediaSourceFactory> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public com.google.android.exoplayer2.source.MediaSource.Factory get() {
    return provide(loaderProvider.get());
  }

  /**
   * Only stores the provider.
   */
  public static LoaderFactory create(javax.inject.Provider<ResolvableMediaSourceFactory> loaderProvider) {
    return new LoaderFactory(loaderProvider);
  }

  /**
   * Whatever bindResolvableMediaSourceFactory returns is checked for null and handed back; null
   * throws NullPointerException.
   */
  public static com.google.android.exoplayer2.source.MediaSource.Factory provide(ResolvableMediaSourceFactory loader) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.bindResolvableMediaSourceFactory(loader));
  }
}
