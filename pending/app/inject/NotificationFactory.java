package app.inject;

import android.content.Context;
import cast.SecurityConfig;
import session.MediaSessionAccessManager;

/**
 * Builds MediaSessionAccessManager, the notification argument ServiceComponentFactory passes on,
 * from the Context and SecurityConfig.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class NotificationFactory implements jr.h_2<MediaSessionAccessManager> {
  private final mt.c_2<Context> contextProvider;

  private final mt.c_2<SecurityConfig> settingsProvider;

  public NotificationFactory(mt.c_2<Context> contextProvider,
      mt.c_2<SecurityConfig> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  // Context is resolved before SecurityConfig on each call; nothing is cached here.
  @Override
  public MediaSessionAccessManager get() {
    return provide(contextProvider.get(), settingsProvider.get());
  }

  public static NotificationFactory create(mt.c_2<Context> contextProvider,
      mt.c_2<SecurityConfig> settingsProvider) {
    return new NotificationFactory(contextProvider, settingsProvider);
  }

  public static MediaSessionAccessManager provide(Context context, SecurityConfig settings) {
    return jr.p_2.f(MediaSessionModule.instance.provideMediaSessionAccessManager(context, settings));
  }
}
