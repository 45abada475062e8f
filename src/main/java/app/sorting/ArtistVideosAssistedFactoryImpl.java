/*
 * Adapts ArtistVideosDelegateFactory to the BrowseVideosViewModelAssistedFactory interface.
 * create(artistId) forwards to createForArtist, and the static create wraps one instance in a
 * provider that returns that same instance on every get.
 */
package app.sorting;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ArtistVideosAssistedFactoryImpl implements BrowseVideosViewModelAssistedFactory {
  private final ArtistVideosDelegateFactory delegate;

  ArtistVideosAssistedFactoryImpl(ArtistVideosDelegateFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public BrowseVideosViewModelFactory create(String artistId) {
    return delegate.createForArtist(artistId);
  }

  public static Provider<BrowseVideosViewModelAssistedFactory> create(
      ArtistVideosDelegateFactory delegate) {
    return dagger.internal.InstanceFactory.create(new ArtistVideosAssistedFactoryImpl(delegate));
  }
}
