package app.inject;

/**
 * Produces xc.z_2 from dd.h_2 via provideHlsMediaSourceFactory; same output type as LoaderFactory
 * and the two data-source factories.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DependencyFactory implements dagger.internal.Factory<xc.z_2> {
  private final javax.inject.Provider<dd.h_2> dependencyProvider;

  public DependencyFactory(javax.inject.Provider<dd.h_2> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public xc.z_2 get() {
    return provide(dependencyProvider.get());
  }

  public static DependencyFactory create(javax.inject.Provider<dd.h_2> dependencyProvider) {
    return new DependencyFactory(dependencyProvider);
  }

  public static xc.z_2 provide(dd.h_2 dependency) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideHlsMediaSourceFactory(dependency));
  }
}
