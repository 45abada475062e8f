package app.inject;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;

/**
 * Produces the Cache from a directory File and an rb.b_2, via provideManifestCache.
 */
@jr.s_2("javax.inject.Singleton")
@jr.r_2({
    "javax.inject.Named"
})
@jr.e_2
public final class DownloadCacheFactory implements jr.h_2<Cache> {
  private final mt.c_2<File> fileProvider;

  private final mt.c_2<rb.b_2> databaseProvider;

  public DownloadCacheFactory(mt.c_2<File> fileProvider,
      mt.c_2<rb.b_2> databaseProvider) {
    this.fileProvider = fileProvider;
    this.databaseProvider = databaseProvider;
  }

  // Both are resolved on each call, File first; no Cache instance is kept here.
  @Override
  public Cache get() {
    return provide(fileProvider.get(), databaseProvider.get());
  }

  public static DownloadCacheFactory create(mt.c_2<File> fileProvider,
      mt.c_2<rb.b_2> databaseProvider) {
    return new DownloadCacheFactory(fileProvider, databaseProvider);
  }

  public static Cache provide(File file, rb.b_2 databaseProvider) {
    return jr.p_2.f(ManifestCacheModule.instance.provideManifestCache(file, databaseProvider));
  }
}
