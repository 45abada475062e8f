package app.playlist;

import jr.e_2;
import jr.k_2;

import mt.c_2;

@e_2
public final class DelegatingPlaylistViewModelFactory implements PlaylistDetailsFactory {
  private final PlaylistViewModelFactoryDelegate delegate;

  DelegatingPlaylistViewModelFactory(PlaylistViewModelFactoryDelegate delegate) {
    this.delegate = delegate;
  }

  public static c_2<PlaylistDetailsFactory> create(PlaylistViewModelFactoryDelegate delegate) {
    return k_2.a(new DelegatingPlaylistViewModelFactory(delegate));
  }

  @Override
  public PlaylistDetailsViewModelFactory createViewModel(String playlistId,
      boolean isShared) {
    return delegate.createViewModel(playlistId, isShared);
  }
}
