package app.inject;

import android.content.Context;

import java.io.File;

/**
 * Supplies a File from the Context via provideManifestCacheDir; DownloadCacheFactory takes a File
 * of this type.
 */
@jr.s_2("javax.inject.Singleton")
@jr.r_2({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class CacheDirectoryFactory implements jr.h_2<File> {
  private final mt.c_2<Context> contextProvider;

  public CacheDirectoryFactory(mt.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The Context is resolved afresh on every call.
  @Override
  public File get() {
    return provide(contextProvider.get());
  }

  public static CacheDirectoryFactory create(mt.c_2<Context> contextProvider) {
    return new CacheDirectoryFactory(contextProvider);
  }

  public static File provide(Context context) {
    return jr.p_2.f(ManifestCacheModule.instance.provideManifestCacheDir(context));
  }
}
