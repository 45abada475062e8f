/*
 * Dagger factory that builds an AnalyticsTracker from the application Context and a qualified
 * Integer duration. It passes both to AnalyticsModule.provideAmplitudeWrapper through newInstance.
 * get() reads both providers on every call.
 */
package analytics.di;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs"
})
@ScopeMetadata("javax.inject.Singleton")
public final class PlaybackSessionAnalyticsFactory implements dagger.internal.Factory<AnalyticsTracker> {
  private final javax.inject.Provider<Context> contextProvider;

  // Holds a boxed Integer from the qualified binding. newInstance takes a primitive int, so get()
  // unboxes the value before passing it on.
  private final javax.inject.Provider<Integer> playbackSessionDurationMsProvider;

  public PlaybackSessionAnalyticsFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Integer> playbackSessionDurationMsProvider) {
    this.contextProvider = contextProvider;
    this.playbackSessionDurationMsProvider = playbackSessionDurationMsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // If the duration provider returns null, unboxing throws NullPointerException here, before the
    // module method runs.
    return newInstance(contextProvider.get(), playbackSessionDurationMsProvider.get());
  }

  public static PlaybackSessionAnalyticsFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Integer> playbackSessionDurationMsProvider) {
    return new PlaybackSessionAnalyticsFactory(contextProvider, playbackSessionDurationMsProvider);
  }

  public static AnalyticsTracker newInstance(Context context, int playbackSessionDurationMs) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAmplitudeWrapper(context, playbackSessionDurationMs));
  }
}
