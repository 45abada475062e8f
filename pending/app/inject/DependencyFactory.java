package app.inject;

/**
 * Produces xc.z_2 from dd.h_2 via provideHlsMediaSourceFactory; same output type as LoaderFactory
 * and the two data-source factories.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class DependencyFactory implements jr.h_2<xc.z_2> {
  private final mt.c_2<dd.h_2> dependencyProvider;

  public DependencyFactory(mt.c_2<dd.h_2> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public xc.z_2 get() {
    return provide(dependencyProvider.get());
  }

  public static DependencyFactory create(mt.c_2<dd.h_2> dependencyProvider) {
    return new DependencyFactory(dependencyProvider);
  }

  public static xc.z_2 provide(dd.h_2 dependency) {
    return jr.p_2.f(MediaSourceModule.instance.provideHlsMediaSourceFactory(dependency));
  }
}
