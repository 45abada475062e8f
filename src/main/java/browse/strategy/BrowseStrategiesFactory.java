/*
 * Builds StrategyProvider objects that hold the year, tour, song and artist browse strategies
 * behind Lazy handles. get() turns each of the four strategy providers into a Lazy and passes them
 * to the static newInstance, which runs the StrategyProvider constructor. create builds the
 * factory from the four providers. A strategy is built only when its handle is first read.
 */
package browse.strategy;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/** Factory for {@link StrategyProvider} instances. */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrowseStrategiesFactory implements Factory<StrategyProvider> {
  private final Provider<BrowseByYearStrategy> browseByYearStrategyProvider;

  private final Provider<BrowseByTourStrategy> browseByTourStrategyProvider;

  private final Provider<BrowseBySongStrategy> browseBySongStrategyProvider;

  private final Provider<BrowseByArtistStrategy> browseByArtistStrategyProvider;

  public BrowseStrategiesFactory(
      Provider<BrowseByYearStrategy> browseByYearStrategyProvider,
      Provider<BrowseByTourStrategy> browseByTourStrategyProvider,
      Provider<BrowseBySongStrategy> browseBySongStrategyProvider,
      Provider<BrowseByArtistStrategy> browseByArtistStrategyProvider) {
    this.browseByYearStrategyProvider = browseByYearStrategyProvider;
    this.browseByTourStrategyProvider = browseByTourStrategyProvider;
    this.browseBySongStrategyProvider = browseBySongStrategyProvider;
    this.browseByArtistStrategyProvider = browseByArtistStrategyProvider;
  }

  @Override
  public StrategyProvider get() {
    // Unlike the other factories, this one never calls get() on its providers. Each one passes
    // through DoubleCheck.lazy to match the Lazy parameters of newInstance.
    return newInstance(
        DoubleCheck.lazy(browseByYearStrategyProvider),
        DoubleCheck.lazy(browseByTourStrategyProvider),
        DoubleCheck.lazy(browseBySongStrategyProvider),
        DoubleCheck.lazy(browseByArtistStrategyProvider));
  }

  public static BrowseStrategiesFactory create(
      Provider<BrowseByYearStrategy> browseByYearStrategyProvider,
      Provider<BrowseByTourStrategy> browseByTourStrategyProvider,
      Provider<BrowseBySongStrategy> browseBySongStrategyProvider,
      Provider<BrowseByArtistStrategy> browseByArtistStrategyProvider) {
    return new BrowseStrategiesFactory(
        browseByYearStrategyProvider,
        browseByTourStrategyProvider,
        browseBySongStrategyProvider,
        browseByArtistStrategyProvider);
  }

  public static StrategyProvider newInstance(
      Lazy<BrowseByYearStrategy> browseByYearStrategy,
      Lazy<BrowseByTourStrategy> browseByTourStrategy,
      Lazy<BrowseBySongStrategy> browseBySongStrategy,
      Lazy<BrowseByArtistStrategy> browseByArtistStrategy) {
    return new StrategyProvider(
        browseByYearStrategy, browseByTourStrategy, browseBySongStrategy, browseByArtistStrategy);
  }
}
