package app.sorting;

import mt.c_2;

@jr.e_2
public final class ArtistVideosAssistedFactoryImpl implements BrowseVideosViewModelAssistedFactory {
  private final ArtistVideosDelegateFactory delegate;

  ArtistVideosAssistedFactoryImpl(ArtistVideosDelegateFactory delegate) {
    this.delegate = delegate;
  }

  /**
   * artistId comes from the caller at runtime. The other dependencies are resolved by the delegate
   * on each call.
   */
  @Override
  public BrowseVideosViewModelFactory create(String artistId) {
    return delegate.createForArtist(artistId);
  }

  public static c_2<BrowseVideosViewModelAssistedFactory> create(
      ArtistVideosDelegateFactory delegate) {
    return jr.k_2.a(new ArtistVideosAssistedFactoryImpl(delegate));
  }
}
