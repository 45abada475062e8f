/*
 * Builds the DelegateProvider from the application Context, a user agent string, player control
 * and the download manager factory through DataSourceModule.provideDataSourceProvider. The two
 * qualifier entries mark the Context as the application context and the String as the user agent,
 * which keeps this String apart from any other String binding. get resolves the four providers in
 * argument order on every call and stores nothing.
 */
package app.di5;

import android.content.Context;
import app.download2.DownloadManagerFactory;
import app.playback.core.PlayerControl;
import app.playback6.DelegateProviderWrapper.DelegateProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class UserAgentDataSourceFactory implements Factory<DelegateProvider> {
  private final Provider<Context> contextProvider;

  // Requested on every get like the other providers; the user agent qualifier, not the type,
  // decides which String binding fills it.
  private final Provider<String> userAgentProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

  public UserAgentDataSourceFactory(Provider<Context> contextProvider,
      Provider<String> userAgentProvider, Provider<PlayerControl> playbackManagerProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
  }

  @Override
  public DelegateProvider get() {
    return provideDataSourceProvider(contextProvider.get(), userAgentProvider.get(), playbackManagerProvider.get(), downloadManagerFactoryProvider.get());
  }

  public static UserAgentDataSourceFactory create(Provider<Context> contextProvider,
      Provider<String> userAgentProvider, Provider<PlayerControl> playbackManagerProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider) {
    return new UserAgentDataSourceFactory(contextProvider, userAgentProvider, playbackManagerProvider, downloadManagerFactoryProvider);
  }

  // A null DelegateProvider from the module throws NullPointerException, so
  // DataSourceFactoryProvider, which takes this type, never receives null from here.
  public static DelegateProvider provideDataSourceProvider(Context context, String userAgent,
      PlayerControl playbackManager, DownloadManagerFactory downloadManagerFactory) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSourceProvider(context, userAgent, playbackManager, downloadManagerFactory));
  }
}
