package app.browse.releases;

import browse.strategy2.BrowseStrategy;

import jr.e_2;
import jr.k_2;

import mt.c_2;

@e_2
public final class ReleasesViewModelFactory implements SearchViewModelFactory {
  private final ReleasesViewModelFactoryDelegate delegate;

  ReleasesViewModelFactory(ReleasesViewModelFactoryDelegate delegate) {
    this.delegate = delegate;
  }

  public static c_2<SearchViewModelFactory> create(
      ReleasesViewModelFactoryDelegate delegate) {
    return k_2.a(new ReleasesViewModelFactory(delegate));
  }

  @Override
  public SearchViewModelProvider create(BrowseStrategy strategy, String entry) {
    return delegate.createViewModel(strategy, entry);
  }
}
