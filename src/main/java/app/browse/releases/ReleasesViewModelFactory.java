/*
 * Implements SearchViewModelFactory by forwarding each create call unchanged to
 * ReleasesViewModelFactoryDelegate, which adds the connectivity monitor.
 */
package app.browse.releases;

import browse.strategy2.BrowseStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReleasesViewModelFactory implements SearchViewModelFactory {
  private final ReleasesViewModelFactoryDelegate delegate;

  ReleasesViewModelFactory(ReleasesViewModelFactoryDelegate delegate) {
    this.delegate = delegate;
  }

  public static Provider<SearchViewModelFactory> create(
      ReleasesViewModelFactoryDelegate delegate) {
    // Wraps a single factory in a provider whose get returns that same instance on every call.
    return InstanceFactory.create(new ReleasesViewModelFactory(delegate));
  }

  @Override
  public SearchViewModelProvider create(BrowseStrategy strategy, String entry) {
    return delegate.createViewModel(strategy, entry);
  }
}
