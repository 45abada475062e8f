/*
 * Wires the Singleton-scoped PlaybackLifecycleManager by passing ContentPlaybackModule's
 * provideBackgroundPlayback the player, the state and retry managers, a DalteNixWrapper, a tracker
 * listener, a radio manager, a widget updater, a content initializer, a performance monitor and a
 * coroutine scope. Two of these are the same types that ValdaRelFactory and
 * AudioPerformanceMonitorFactory build. get() draws from every provider before the module is
 * called, so building this object first resolves all of those dependencies.
 */
package app.di4;

import app.DalteNixWrapper;
import app.playback.PlaybackContentInitializer;
import app.playback.PlaybackLifecycleManager;
import app.playback.analytics.AudioPerformanceMonitor;
import app.playback.analytics.AudioPlaybackTrackerListener;
import app.playback.core.PlayerControl;
import app.playback.state2.PlaybackStateManager;
import app.playback.state2.RetryStateManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import playback.radio.RadioManager;
import playerwidget.PlaybackWidgetUpdater;

/**
 * Builds PlaybackLifecycleManager from ten dependencies via provideBackgroundPlayback. One of those
 * dependencies must be bound under the ApplicationScope qualifier. An unqualified binding of the
 * same type does not satisfy it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaybackCoordinatorFactory implements Factory<PlaybackLifecycleManager> {
  // The provider fields mirror the constructor parameters one to one. Their order must stay the
  // same across the fields, the constructor, create and provideInstance, because values are passed
  // by position.
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<PlaybackStateManager> playbackStateManagerProvider;

  private final Provider<DalteNixWrapper> dalteNixWrapperProvider;

  private final Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider;

  private final Provider<RetryStateManager> retryStateManagerProvider;

  private final Provider<RadioManager> radioManagerProvider;

  private final Provider<PlaybackWidgetUpdater> widgetUpdaterProvider;

  private final Provider<PlaybackContentInitializer> contentInitializerProvider;

  private final Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider;

  // Passed last, matching the module's final parameter. This factory only forwards the scope and
  // does nothing else with it.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  // All ten parameter types differ, so passing two providers in swapped positions fails to compile
  // instead of binding the wrong values.
  public PlaybackCoordinatorFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<DalteNixWrapper> dalteNixWrapperProvider,
      Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider,
      Provider<RetryStateManager> retryStateManagerProvider, Provider<RadioManager> radioManagerProvider,
      Provider<PlaybackWidgetUpdater> widgetUpdaterProvider,
      Provider<PlaybackContentInitializer> contentInitializerProvider,
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackStateManagerProvider = playbackStateManagerProvider;
    this.dalteNixWrapperProvider = dalteNixWrapperProvider;
    this.audioPlaybackTrackerListenerProvider = audioPlaybackTrackerListenerProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
    this.radioManagerProvider = radioManagerProvider;
    this.widgetUpdaterProvider = widgetUpdaterProvider;
    this.contentInitializerProvider = contentInitializerProvider;
    this.audioPerformanceMonitorProvider = audioPerformanceMonitorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PlaybackLifecycleManager get() {
    // The ten provider lookups run left to right in parameter order before the module is entered.
    // An exception from any lookup aborts the rest, and nothing is partly built. Although
    // ScopeMetadata records Singleton, reuse does not happen here: each get() on this factory
    // builds a new manager.
    return provideInstance(playbackManagerProvider.get(), playbackStateManagerProvider.get(), dalteNixWrapperProvider.get(), audioPlaybackTrackerListenerProvider.get(), retryStateManagerProvider.get(), radioManagerProvider.get(), widgetUpdaterProvider.get(), contentInitializerProvider.get(), audioPerformanceMonitorProvider.get(), coroutineScopeProvider.get());
  }

  // Returns a new factory on each call. Unlike the argument-free factories here, it cannot share
  // one static instance, because it captures providers.
  public static PlaybackCoordinatorFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<DalteNixWrapper> dalteNixWrapperProvider,
      Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider,
      Provider<RetryStateManager> retryStateManagerProvider, Provider<RadioManager> radioManagerProvider,
      Provider<PlaybackWidgetUpdater> widgetUpdaterProvider,
      Provider<PlaybackContentInitializer> contentInitializerProvider,
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new PlaybackCoordinatorFactory(playbackManagerProvider, playbackStateManagerProvider, dalteNixWrapperProvider, audioPlaybackTrackerListenerProvider, retryStateManagerProvider, radioManagerProvider, widgetUpdaterProvider, contentInitializerProvider, audioPerformanceMonitorProvider, coroutineScopeProvider);
  }

  public static PlaybackLifecycleManager provideInstance(PlayerControl playbackManager,
      PlaybackStateManager playbackStateManager, DalteNixWrapper dalteNixWrapper,
      AudioPlaybackTrackerListener audioPlaybackTrackerListener, RetryStateManager retryStateManager, RadioManager radioManager,
      PlaybackWidgetUpdater widgetUpdater, PlaybackContentInitializer contentInitializer, AudioPerformanceMonitor audioPerformanceMonitor,
      CoroutineScope coroutineScope) {
    // A null manager from the module fails here with Dagger's NullPointerException for a
    // non-nullable @Provides method.
    return Preconditions.checkNotNullFromProvides(ContentPlaybackModule.INSTANCE.provideBackgroundPlayback(playbackManager, playbackStateManager, dalteNixWrapper, audioPlaybackTrackerListener, retryStateManager, radioManager, widgetUpdater, contentInitializer, audioPerformanceMonitor, coroutineScope));
  }
}
