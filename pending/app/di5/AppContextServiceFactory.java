package app.di5;

import android.content.Context;
import cast.SecurityConfig;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Supplies SecurityConfig from the Context provider.
 */
@s_2("javax.inject.Singleton")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class AppContextServiceFactory implements h_2<SecurityConfig> {
  private final c_2<Context> contextProvider;

  public AppContextServiceFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityConfig get() {
    return provideMediaController(contextProvider.get());
  }

  public static AppContextServiceFactory create(c_2<Context> contextProvider) {
    return new AppContextServiceFactory(contextProvider);
  }

  /**
   * Returns a SecurityConfig, though its name follows the MediaControllerModule method it calls.
   */
  public static SecurityConfig provideMediaController(Context context) {
    return p_2.f(MediaControllerModule.INSTANCE.provideMediaController(context));
  }
}
