package app.browse.di;

@jr.e_2
public final class BrowseByViewModelFactoryProvider implements BrowseByViewModelFactoryFactory {
  private final BrowseByModeViewModelFactory delegateFactory;

  BrowseByViewModelFactoryProvider(final BrowseByModeViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static mt.c_2<BrowseByViewModelFactoryFactory> create(
      final BrowseByModeViewModelFactory delegateFactory) {
    return jr.k_2.a(new BrowseByViewModelFactoryProvider(delegateFactory));
  }

  /**
   * Delegates every call, so each mode gets a new BrowseByViewModelFactory built from freshly
   * fetched dependencies.
   */
  @Override
  public BrowseByViewModelFactory create(final BrowseMode mode) {
    return this.delegateFactory.createForMode(mode);
  }
}
