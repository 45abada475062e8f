package app.inject;

/**
 * Builds ub.s_2 from the he.c_2 made by PreferencesFactory and a ub.y_2, via provideCastPlayer.
 */
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class OptionsFactory implements dagger.internal.Factory<ub.s_2> {
  private final javax.inject.Provider<he.c_2> storeProvider;

  private final javax.inject.Provider<ub.y_2> optionsProvider;

  public OptionsFactory(javax.inject.Provider<he.c_2> storeProvider,
      javax.inject.Provider<ub.y_2> optionsProvider) {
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

  public static OptionsFactory create(javax.inject.Provider<he.c_2> storeProvider,
      javax.inject.Provider<ub.y_2> optionsProvider) {
    return new OptionsFactory(storeProvider, optionsProvider);
  }

  public static ub.s_2 provide(he.c_2 store, ub.y_2 options) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CastModule.instance.provideCastPlayer(store, options));
  }
}
