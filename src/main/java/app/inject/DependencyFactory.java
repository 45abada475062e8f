/*
 * Builds an HLS MediaSource.Factory from an ExoPlayer HlsDataSourceFactory through
 * MediaSourceModule's provideHlsMediaSourceFactory; unlike the DASH and progressive factories it
 * does not take the ResolvingDataSource.Factory.
 */
package app.inject;

/**
 * Produces com.google.android.exoplayer2.source.MediaSource.Factory from com.google.android.exoplayer2.source.hls.HlsDataSourceFactory via provideHlsMediaSourceFactory; same output type as LoaderFactory
 * and the two data-source factories.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DependencyFactory implements dagger.internal.Factory<com.google.android.exoplayer2.source.MediaSource.Factory> {
  /**
   * Resolved anew on each get(); its type is HlsDataSourceFactory, not the resolving factory that
   * the sibling builders take.
   */
  private final javax.inject.Provider<com.google.android.exoplayer2.source.hls.HlsDataSourceFactory> dependencyProvider;

  public DependencyFactory(javax.inject.Provider<com.google.android.exoplayer2.source.hls.HlsDataSourceFactory> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public com.google.android.exoplayer2.source.MediaSource.Factory get() {
    return provide(dependencyProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static DependencyFactory create(javax.inject.Provider<com.google.android.exoplayer2.source.hls.HlsDataSourceFactory> dependencyProvider) {
    return new DependencyFactory(dependencyProvider);
  }

  /**
   * Direct path for callers already holding an HlsDataSourceFactory; a null module result throws
   * NullPointerException.
   */
  public static com.google.android.exoplayer2.source.MediaSource.Factory provide(com.google.android.exoplayer2.source.hls.HlsDataSourceFactory dependency) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideHlsMediaSourceFactory(dependency));
  }
}
