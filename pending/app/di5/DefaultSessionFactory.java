package app.di5;

import app.playback.session.MediaItemFilter;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Supplies MediaItemFilter from AudioModule.provideLosslessChecker. With no dependencies, create()
 * hands out one shared instance.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class DefaultSessionFactory implements h_2<MediaItemFilter> {
  @Override
  public MediaItemFilter get() {
    return provideInstance();
  }

  public static MediaItemFilter provideInstance() {
    return p_2.f(AudioModule.INSTANCE.provideLosslessChecker());
  }

  public static DefaultSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final DefaultSessionFactory INSTANCE = new DefaultSessionFactory();
  }
}
