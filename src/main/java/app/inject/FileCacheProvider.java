/*
 * Turns a File into the singleton-scoped HlsCacheManager through
 * ManifestCacheModule.provideManifestDiskStore. The recorded Named qualifier means the File comes
 * from a named binding.
 */
package app.inject;

import app.cache.HlsCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.io.File;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FileCacheProvider implements Factory<HlsCacheManager> {
  private final Provider<File> fileProvider;

  public FileCacheProvider(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public HlsCacheManager get() {
    // The File provider is resolved on each call, and a new manager is built each time.
    return provide(fileProvider.get());
  }

  public static FileCacheProvider create(Provider<File> fileProvider) {
    return new FileCacheProvider(fileProvider);
  }

  public static HlsCacheManager provide(File file) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManifestCacheModule.INSTANCE.provideManifestDiskStore(file));
  }
}
