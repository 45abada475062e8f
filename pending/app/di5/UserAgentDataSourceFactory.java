package app.di5;

import android.content.Context;
import app.download2.DownloadManagerFactory;
import app.playback.core.PlayerControl;
import app.playback6.DelegateProviderWrapper.DelegateProvider;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Supplies DelegateProvider for DataSourceModule. Its inputs are the context, a user agent string,
 * player control and a download manager factory.
 */
@s_2("dagger.hilt.android.scopes.ServiceScoped")
@r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@e_2
public final class UserAgentDataSourceFactory implements h_2<DelegateProvider> {
  private final c_2<Context> contextProvider;

  // Typed only as String. The value is passed on unchanged as the user agent.
  private final c_2<String> userAgentProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<DownloadManagerFactory> downloadManagerFactoryProvider;

  public UserAgentDataSourceFactory(c_2<Context> contextProvider,
      c_2<String> userAgentProvider, c_2<PlayerControl> playbackManagerProvider,
      c_2<DownloadManagerFactory> downloadManagerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
  }

  @Override
  public DelegateProvider get() {
    // Resolved left to right each call: context, user agent, player control, then the download
    // manager factory.
    return provideDataSourceProvider(contextProvider.get(), userAgentProvider.get(), playbackManagerProvider.get(), downloadManagerFactoryProvider.get());
  }

  public static UserAgentDataSourceFactory create(c_2<Context> contextProvider,
      c_2<String> userAgentProvider, c_2<PlayerControl> playbackManagerProvider,
      c_2<DownloadManagerFactory> downloadManagerFactoryProvider) {
    return new UserAgentDataSourceFactory(contextProvider, userAgentProvider, playbackManagerProvider, downloadManagerFactoryProvider);
  }

  public static DelegateProvider provideDataSourceProvider(Context context, String userAgent,
      PlayerControl playbackManager, DownloadManagerFactory downloadManagerFactory) {
    return p_2.f(DataSourceModule.INSTANCE.provideDataSourceProvider(context, userAgent, playbackManager, downloadManagerFactory));
  }
}
