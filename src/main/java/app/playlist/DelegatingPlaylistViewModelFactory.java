/*
 * Implements PlaylistDetailsFactory by passing the playlist id and the shared flag unchanged to
 * PlaylistViewModelFactoryDelegate, which supplies the remaining dependencies.
 */
package app.playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DelegatingPlaylistViewModelFactory implements PlaylistDetailsFactory {
  private final PlaylistViewModelFactoryDelegate delegate;

  DelegatingPlaylistViewModelFactory(PlaylistViewModelFactoryDelegate delegate) {
    this.delegate = delegate;
  }

  public static Provider<PlaylistDetailsFactory> create(PlaylistViewModelFactoryDelegate delegate) {
    // The returned provider hands back this one factory instance on every get.
    return InstanceFactory.create(new DelegatingPlaylistViewModelFactory(delegate));
  }

  @Override
  public PlaylistDetailsViewModelFactory createViewModel(String playlistId,
      boolean isShared) {
    return delegate.createViewModel(playlistId, isShared);
  }
}
