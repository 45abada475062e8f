package browse.strategy;

import cq.e_2;

import jr.g_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

/** Factory for {@link StrategyProvider} instances. */
@jr.e_2
@r_2
@s_2
public final class BrowseStrategiesFactory implements h_2<StrategyProvider> {
  /**
   * The four providers are kept in year, tour, song, artist order, and that order matches the
   * StrategyProvider constructor.
   */
  private final c_2<BrowseByYearStrategy> browseByYearStrategyProvider;

  private final c_2<BrowseByTourStrategy> browseByTourStrategyProvider;

  private final c_2<BrowseBySongStrategy> browseBySongStrategyProvider;

  private final c_2<BrowseByArtistStrategy> browseByArtistStrategyProvider;

  public BrowseStrategiesFactory(
      c_2<BrowseByYearStrategy> browseByYearStrategyProvider,
      c_2<BrowseByTourStrategy> browseByTourStrategyProvider,
      c_2<BrowseBySongStrategy> browseBySongStrategyProvider,
      c_2<BrowseByArtistStrategy> browseByArtistStrategyProvider) {
    this.browseByYearStrategyProvider = browseByYearStrategyProvider;
    this.browseByTourStrategyProvider = browseByTourStrategyProvider;
    this.browseBySongStrategyProvider = browseBySongStrategyProvider;
    this.browseByArtistStrategyProvider = browseByArtistStrategyProvider;
  }

  @Override
  public StrategyProvider get() {
    // Unlike the other factories, this one never calls get() on its providers. Each one passes
    // through g_2.a to match the e_2 parameters of newInstance.
    return newInstance(
        g_2.a(browseByYearStrategyProvider),
        g_2.a(browseByTourStrategyProvider),
        g_2.a(browseBySongStrategyProvider),
        g_2.a(browseByArtistStrategyProvider));
  }

  public static BrowseStrategiesFactory create(
      c_2<BrowseByYearStrategy> browseByYearStrategyProvider,
      c_2<BrowseByTourStrategy> browseByTourStrategyProvider,
      c_2<BrowseBySongStrategy> browseBySongStrategyProvider,
      c_2<BrowseByArtistStrategy> browseByArtistStrategyProvider) {
    return new BrowseStrategiesFactory(
        browseByYearStrategyProvider,
        browseByTourStrategyProvider,
        browseBySongStrategyProvider,
        browseByArtistStrategyProvider);
  }

  /**
   * Each parameter has a distinct type argument, so passing the strategies in the wrong order
   * fails to compile rather than mixing them up.
   */
  public static StrategyProvider newInstance(
      e_2<BrowseByYearStrategy> browseByYearStrategy,
      e_2<BrowseByTourStrategy> browseByTourStrategy,
      e_2<BrowseBySongStrategy> browseBySongStrategy,
      e_2<BrowseByArtistStrategy> browseByArtistStrategy) {
    // The StrategyProvider receives the four wrappers in the same order it declares them.
    return new StrategyProvider(
        browseByYearStrategy, browseByTourStrategy, browseBySongStrategy, browseByArtistStrategy);
  }
}
