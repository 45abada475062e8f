/*
 * Turns the application Context into an ExoPlayer TrackSelector through PlayerModule's
 * provideTrackSelector, resolving the Context on each get() and caching nothing itself.
 */
package app.inject;

import android.content.Context;

/**
 * Yields com.google.android.exoplayer2.trackselection.TrackSelector from the Context alone, through the module's provideTrackSelector.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class ContextBoundFactory implements dagger.internal.Factory<com.google.android.exoplayer2.trackselection.TrackSelector> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextBoundFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call reaches the module again; this class keeps no instance for the service scope it
  // records.
  @Override
  public com.google.android.exoplayer2.trackselection.TrackSelector get() {
    return provide(contextProvider.get());
  }

  public static ContextBoundFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  // A null TrackSelector from the module surfaces here as a NullPointerException.
  public static com.google.android.exoplayer2.trackselection.TrackSelector provide(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideTrackSelector(context));
  }
}
