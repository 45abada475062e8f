/*
 * Creates the ExoPlayer CastPlayer by pairing a CastContext with a cast MediaItemConverter and
 * calling CastModule's provideCastPlayer; both inputs are resolved on each get(), and the
 * Singleton scope is only recorded here.
 */
package app.inject;

/**
 * Builds com.google.android.exoplayer2.ext.cast.CastPlayer from the com.google.android.gms.cast.framework.CastContext made by PreferencesFactory and a com.google.android.exoplayer2.ext.cast.MediaItemConverter, via provideCastPlayer.
 */
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class OptionsFactory implements dagger.internal.Factory<com.google.android.exoplayer2.ext.cast.CastPlayer> {
  /**
   * Supplies the CastContext, the type PreferencesFactory produces; it is resolved first.
   */
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> storeProvider;

  /**
   * This is the cast extension's MediaItemConverter, a different type from the media2 one that
   * SessionPlayerFactory takes.
   */
  private final javax.inject.Provider<com.google.android.exoplayer2.ext.cast.MediaItemConverter> optionsProvider;

  public OptionsFactory(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> storeProvider,
      javax.inject.Provider<com.google.android.exoplayer2.ext.cast.MediaItemConverter> optionsProvider) {
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public com.google.android.exoplayer2.ext.cast.CastPlayer get() {
    return provide(storeProvider.get(), optionsProvider.get());
  }

  public static OptionsFactory create(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> storeProvider,
      javax.inject.Provider<com.google.android.exoplayer2.ext.cast.MediaItemConverter> optionsProvider) {
    return new OptionsFactory(storeProvider, optionsProvider);
  }

  /**
   * Direct path with both values already in hand; a null CastPlayer from the module throws
   * NullPointerException.
   */
  public static com.google.android.exoplayer2.ext.cast.CastPlayer provide(com.google.android.gms.cast.framework.CastContext store, com.google.android.exoplayer2.ext.cast.MediaItemConverter options) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideCastPlayer(store, options));
  }
}
