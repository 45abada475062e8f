package app.inject;

/**
 * Builds ub.s_2 from the he.c_2 made by PreferencesFactory and a ub.y_2, via provideCastPlayer.
 */
@jr.s_2("javax.inject.Singleton")
@jr.r_2
@jr.e_2
public final class OptionsFactory implements jr.h_2<ub.s_2> {
  private final mt.c_2<he.c_2> storeProvider;

  private final mt.c_2<ub.y_2> optionsProvider;

  public OptionsFactory(mt.c_2<he.c_2> storeProvider,
      mt.c_2<ub.y_2> optionsProvider) {
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Both are resolved again on each call.
   */
  @Override
  public ub.s_2 get() {
    return provide(storeProvider.get(), optionsProvider.get());
  }

  public static OptionsFactory create(mt.c_2<he.c_2> storeProvider,
      mt.c_2<ub.y_2> optionsProvider) {
    return new OptionsFactory(storeProvider, optionsProvider);
  }

  public static ub.s_2 provide(he.c_2 store, ub.y_2 options) {
    return jr.p_2.f(CastModule.instance.provideCastPlayer(store, options));
  }
}
