/*
 * Adapts a MediaBitmapLoader into a BitmapLoader through MediaModule.INSTANCE.provideBitmapLoader.
 * get resolves the loader, and the static provideInstance does the module call and the null check.
 */
package app.di5;

import app.playback.media.MediaBitmapLoader;
import bitmap.BitmapLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The recorded scope is Hilt's ServiceScoped, which ties this binding to a service component; this
 * class itself stores no result between get calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class BitmapLoaderFactory implements Factory<BitmapLoader> {
  private final Provider<MediaBitmapLoader> mediaBitmapLoaderProvider;

  public BitmapLoaderFactory(Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    this.mediaBitmapLoaderProvider = mediaBitmapLoaderProvider;
  }

  @Override
  public BitmapLoader get() {
    return provideInstance(mediaBitmapLoaderProvider.get());
  }

  public static BitmapLoaderFactory create(
      Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    return new BitmapLoaderFactory(mediaBitmapLoaderProvider);
  }

  public static BitmapLoader provideInstance(MediaBitmapLoader mediaBitmapLoader) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideBitmapLoader(mediaBitmapLoader));
  }
}
