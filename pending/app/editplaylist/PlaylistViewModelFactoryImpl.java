package app.editplaylist;

import jr.e_2;
import jr.k_2;

import mt.c_2;

@e_2
public final class PlaylistViewModelFactoryImpl implements PlaylistFactoryProvider {
  /**
   * All createFactory calls go through this single delegate.
   */
  private final PlaylistDelegateFactory delegateFactory;

  PlaylistViewModelFactoryImpl(PlaylistDelegateFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlaylistViewModelFactory createFactory(String playlistId) {
    // The playlistId is forwarded unchanged and is not checked for null or empty.
    return delegateFactory.createDelegate(playlistId);
  }

  public static c_2<PlaylistFactoryProvider> create(
      PlaylistDelegateFactory delegateFactory) {
    // The constructor is package-private, so code outside this package obtains an instance only
    // through create.
    return k_2.a(new PlaylistViewModelFactoryImpl(delegateFactory));
  }
}
