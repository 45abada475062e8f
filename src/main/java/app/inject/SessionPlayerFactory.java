/*
 * Produces the SessionPlayer by handing an AudioFocusPlayer and a media2 MediaItemConverter to
 * MediaSessionModule's provideLocalSessionPlayer, caching nothing between calls. SessionPlayer is
 * the type MediaLibraryServiceFactory takes as its player inputs.
 */
package app.inject;

import androidx.media2.common.SessionPlayer;
import playback.cast.AudioFocusPlayer;

/**
 * Pairs the AudioFocusPlayer type built by PlayerFactory with com.google.android.exoplayer2.ext.media2.MediaItemConverter to form the local
 * SessionPlayer.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "javax.inject.Named"
})
@dagger.internal.DaggerGenerated
public final class SessionPlayerFactory implements dagger.internal.Factory<SessionPlayer> {
  // AudioFocusPlayer is the type PlayerFactory builds.
  private final javax.inject.Provider<AudioFocusPlayer> playerProvider;

  // This is the media2 extension's MediaItemConverter, not the cast one that OptionsFactory takes;
  // passing one where the other is expected would not compile.
  private final javax.inject.Provider<com.google.android.exoplayer2.ext.media2.MediaItemConverter> mediaItemProvider;

  public SessionPlayerFactory(javax.inject.Provider<AudioFocusPlayer> playerProvider,
      javax.inject.Provider<com.google.android.exoplayer2.ext.media2.MediaItemConverter> mediaItemProvider) {
    this.playerProvider = playerProvider;
    this.mediaItemProvider = mediaItemProvider;
  }

  // The player is resolved before com.google.android.exoplayer2.ext.media2.MediaItemConverter, and both again on every call.
  @Override
  public SessionPlayer get() {
    return provide(playerProvider.get(), mediaItemProvider.get());
  }

  public static SessionPlayerFactory create(javax.inject.Provider<AudioFocusPlayer> playerProvider,
      javax.inject.Provider<com.google.android.exoplayer2.ext.media2.MediaItemConverter> mediaItemProvider) {
    return new SessionPlayerFactory(playerProvider, mediaItemProvider);
  }

  // Direct path with both values already resolved; a null SessionPlayer from the module throws
  // NullPointerException.
  public static SessionPlayer provide(AudioFocusPlayer player, com.google.android.exoplayer2.ext.media2.MediaItemConverter mediaItemProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideLocalSessionPlayer(player, mediaItemProvider));
  }
}
