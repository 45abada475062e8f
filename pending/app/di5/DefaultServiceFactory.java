package app.di5;

import app.streaming.StreamLinkOptionsConverter;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Has no dependencies, so create() returns one shared instance.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class DefaultServiceFactory implements h_2<StreamLinkOptionsConverter> {
  @Override
  public StreamLinkOptionsConverter get() {
    return provideInstance();
  }

  public static StreamLinkOptionsConverter provideInstance() {
    return p_2.f(ContentPlaybackModule.INSTANCE.provideQueueFactory());
  }

  public static DefaultServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The instance is built on the first create() call. JVM class initialization runs once, so all
   * threads share it.
   */
  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
