package app.inject;

import source.ResolvableMediaSourceFactory;

/**
 * Takes a ResolvableMediaSourceFactory, the type LoaderChainFactory builds, and hands it back as
 * an xc.z_2 through bindResolvableMediaSourceFactory.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class LoaderFactory implements jr.h_2<xc.z_2> {
  private final mt.c_2<ResolvableMediaSourceFactory> loaderProvider;

  public LoaderFactory(mt.c_2<ResolvableMediaSourceFactory> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public xc.z_2 get() {
    return provide(loaderProvider.get());
  }

  public static LoaderFactory create(mt.c_2<ResolvableMediaSourceFactory> loaderProvider) {
    return new LoaderFactory(loaderProvider);
  }

  public static xc.z_2 provide(ResolvableMediaSourceFactory loader) {
    return jr.p_2.f(MediaSourceModule.instance.bindResolvableMediaSourceFactory(loader));
  }
}
