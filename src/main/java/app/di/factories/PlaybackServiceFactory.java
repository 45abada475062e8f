/*
 * Supplies PlaybackLauncher for a fragment scope. get() resolves a Context, a
 * PlaybackManagerWrapper, a CatalogRepository, a RadioManager and an AudioPerformanceMonitor and
 * hands all five to PlaybackServiceModule.provideMediaPlaybackService. The metadata names
 * FragmentScoped as the scope and the application-context qualifier. The Context passed in is
 * therefore the qualified application binding, not a fragment's own. CatalogRepository is the type
 * CoreControllerFactory provides.
 */
package app.di.factories;

import android.content.Context;

import app.playback.analytics.AudioPerformanceMonitor;
import app.playback7.PlaybackLauncher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;
import playback.radio.RadioManager;
import playback.wrapper.PlaybackManagerWrapper;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlaybackServiceFactory implements Factory<PlaybackLauncher> {
  /**
   * Bound under the application-context qualifier; passing a fragment's own Context would need a
   * different binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<RadioManager> radioManagerProvider;

  private final Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider;

  public PlaybackServiceFactory(Provider<Context> contextProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<RadioManager> radioManagerProvider,
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.radioManagerProvider = radioManagerProvider;
    this.audioPerformanceMonitorProvider = audioPerformanceMonitorProvider;
  }

  @Override
  public PlaybackLauncher get() {
    // All five providers are read in parameter order before the module is called, so a failure in
    // any of them stops the call before a launcher is built.
    return providePlaybackService(contextProvider.get(), playbackManagerWrapperProvider.get(), coreControllerProvider.get(), radioManagerProvider.get(), audioPerformanceMonitorProvider.get());
  }

  public static PlaybackServiceFactory create(Provider<Context> contextProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<RadioManager> radioManagerProvider,
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    return new PlaybackServiceFactory(contextProvider, playbackManagerWrapperProvider, coreControllerProvider, radioManagerProvider, audioPerformanceMonitorProvider);
  }

  public static PlaybackLauncher providePlaybackService(Context context,
      PlaybackManagerWrapper playbackManagerWrapper, CatalogRepository coreController,
      RadioManager radioManager, AudioPerformanceMonitor audioPerformanceMonitor) {
    // The module result is checked, and a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackServiceModule.INSTANCE.provideMediaPlaybackService(context, playbackManagerWrapper, coreController, radioManager, audioPerformanceMonitor));
  }
}
