package app.inject;

import source.ResolvableMediaSourceFactory;

/**
 * Takes a ResolvableMediaSourceFactory, the type LoaderChainFactory builds, and hands it back as
 * an xc.z_2 through bindResolvableMediaSourceFactory.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class LoaderFactory implements dagger.internal.Factory<xc.z_2> {
  private final javax.inject.Provider<ResolvableMediaSourceFactory> loaderProvider;

  public LoaderFactory(javax.inject.Provider<ResolvableMediaSourceFactory> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public xc.z_2 get() {
    return provide(loaderProvider.get());
  }

  public static LoaderFactory create(javax.inject.Provider<ResolvableMediaSourceFactory> loaderProvider) {
    return new LoaderFactory(loaderProvider);
  }

  public static xc.z_2 provide(ResolvableMediaSourceFactory loader) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.bindResolvableMediaSourceFactory(loader));
  }
}
