/*
 * Adapts BrowseByModeViewModelFactory to the BrowseByViewModelFactoryFactory interface;
 * create(mode) forwards straight to createForMode(mode).
 */
package app.browse.di;

@dagger.internal.DaggerGenerated
public final class BrowseByViewModelFactoryProvider implements BrowseByViewModelFactoryFactory {
  private final BrowseByModeViewModelFactory delegateFactory;

  BrowseByViewModelFactoryProvider(final BrowseByModeViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * InstanceFactory wraps one adapter, so every get() on the returned provider yields that same
   * object.
   */
  public static javax.inject.Provider<BrowseByViewModelFactoryFactory> create(
      final BrowseByModeViewModelFactory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new BrowseByViewModelFactoryProvider(delegateFactory));
  }

  @Override
  public BrowseByViewModelFactory create(final BrowseMode mode) {
    return this.delegateFactory.createForMode(mode);
  }
}
