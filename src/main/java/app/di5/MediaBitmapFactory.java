/*
 * Builds an ArtworkBitmapProvider from a MediaBitmapLoader through
 * MediaModule.INSTANCE.provideArtworkProvider; BitmapLoaderFactory takes the same input type to
 * produce a BitmapLoader. get resolves the loader and delegates to the static provideInstance.
 */
package app.di5;

import app.playback.media.MediaBitmapLoader;
import app.playback.notification.ArtworkBitmapProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * ServiceScoped records that the binding belongs to a service component; this factory keeps no
 * result between get calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class MediaBitmapFactory implements Factory<ArtworkBitmapProvider> {
  private final Provider<MediaBitmapLoader> mediaBitmapLoaderProvider;

  public MediaBitmapFactory(Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    this.mediaBitmapLoaderProvider = mediaBitmapLoaderProvider;
  }

  @Override
  public ArtworkBitmapProvider get() {
    return provideInstance(mediaBitmapLoaderProvider.get());
  }

  public static MediaBitmapFactory create(Provider<MediaBitmapLoader> mediaBitmapLoaderProvider) {
    return new MediaBitmapFactory(mediaBitmapLoaderProvider);
  }

  public static ArtworkBitmapProvider provideInstance(
      MediaBitmapLoader mediaBitmapLoader) {
    // A null from provideArtworkProvider triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideArtworkProvider(mediaBitmapLoader));
  }
}
