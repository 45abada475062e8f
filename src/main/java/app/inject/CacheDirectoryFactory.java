/*
 * Supplies the manifest cache directory File from the application Context via
 * ManifestCacheModule's provideManifestCacheDir; the Singleton scope is only recorded here, since
 * every get() calls the module again.
 */
package app.inject;

import android.content.Context;

import java.io.File;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class CacheDirectoryFactory implements dagger.internal.Factory<File> {
  private final javax.inject.Provider<Context> contextProvider;

  public CacheDirectoryFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provide(contextProvider.get());
  }

  public static CacheDirectoryFactory create(javax.inject.Provider<Context> contextProvider) {
    return new CacheDirectoryFactory(contextProvider);
  }

  // A null directory from the module fails here with NullPointerException rather than later in a
  // consumer.
  public static File provide(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ManifestCacheModule.INSTANCE.provideManifestCacheDir(context));
  }
}
