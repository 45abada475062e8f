/*
 * Adapts PlaylistDelegateFactory to the PlaylistFactoryProvider interface by forwarding
 * createFactory unchanged to createDelegate.
 */
package app.editplaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistViewModelFactoryImpl implements PlaylistFactoryProvider {
  private final PlaylistDelegateFactory delegateFactory;

  PlaylistViewModelFactoryImpl(PlaylistDelegateFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlaylistViewModelFactory createFactory(String playlistId) {
    return delegateFactory.createDelegate(playlistId);
  }

  /**
   * InstanceFactory wraps one fixed object, so every get() on the returned provider yields this
   * same instance.
   */
  public static Provider<PlaylistFactoryProvider> create(
      PlaylistDelegateFactory delegateFactory) {
    return InstanceFactory.create(new PlaylistViewModelFactoryImpl(delegateFactory));
  }
}
