/*
 * Supplies the ExoPlayer Cache by resolving a directory File and a DatabaseProvider, in that
 * order, and passing both to ManifestCacheModule's provideManifestCache. The Singleton scope is
 * only recorded here; this class calls the module again on every get().
 */
package app.inject;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;

/**
 * Produces the Cache from a directory File and an com.google.android.exoplayer2.database.DatabaseProvider, via provideManifestCache.
 */
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata({
    "javax.inject.Named"
})
@dagger.internal.DaggerGenerated
public final class DownloadCacheFactory implements dagger.internal.Factory<Cache> {
  // Directory input; File is also the type CacheDirectoryFactory provides.
  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<com.google.android.exoplayer2.database.DatabaseProvider> databaseProvider;

  public DownloadCacheFactory(javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<com.google.android.exoplayer2.database.DatabaseProvider> databaseProvider) {
    this.fileProvider = fileProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // The File is resolved before the database provider.
    return provide(fileProvider.get(), databaseProvider.get());
  }

  public static DownloadCacheFactory create(javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<com.google.android.exoplayer2.database.DatabaseProvider> databaseProvider) {
    return new DownloadCacheFactory(fileProvider, databaseProvider);
  }

  // Both arguments go straight to the module; a null Cache from it throws NullPointerException
  // here.
  public static Cache provide(File file, com.google.android.exoplayer2.database.DatabaseProvider databaseProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ManifestCacheModule.INSTANCE.provideManifestCache(file, databaseProvider));
  }
}
