package analytics.di;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Builds the AnalyticsTracker from the application context and a playback session duration given
 * in milliseconds.
 */
@jr.e_2
@r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs"
})
@s_2("javax.inject.Singleton")
public final class PlaybackSessionAnalyticsFactory implements jr.h_2<AnalyticsTracker> {
  private final mt.c_2<Context> contextProvider;

  private final mt.c_2<Integer> playbackSessionDurationMsProvider;

  public PlaybackSessionAnalyticsFactory(mt.c_2<Context> contextProvider,
      mt.c_2<Integer> playbackSessionDurationMsProvider) {
    this.contextProvider = contextProvider;
    this.playbackSessionDurationMsProvider = playbackSessionDurationMsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The Integer is unboxed into the int parameter, so a null duration throws
    // NullPointerException here.
    return newInstance(contextProvider.get(), playbackSessionDurationMsProvider.get());
  }

  public static PlaybackSessionAnalyticsFactory create(mt.c_2<Context> contextProvider,
      mt.c_2<Integer> playbackSessionDurationMsProvider) {
    return new PlaybackSessionAnalyticsFactory(contextProvider, playbackSessionDurationMsProvider);
  }

  public static AnalyticsTracker newInstance(Context context, int playbackSessionDurationMs) {
    return p_2.f(AnalyticsModule.INSTANCE.provideAmplitudeWrapper(context, playbackSessionDurationMs));
  }
}
