/*
 * Supplies the StreamLinkOptionsConverter from ContentPlaybackModule.provideQueueFactory, which
 * takes no inputs, so the factory holds no state and create hands every caller one shared
 * instance.
 */
package app.di5;

import app.streaming.StreamLinkOptionsConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultServiceFactory implements Factory<StreamLinkOptionsConverter> {
  @Override
  public StreamLinkOptionsConverter get() {
    return provideInstance();
  }

  public static StreamLinkOptionsConverter provideInstance() {
    return Preconditions.checkNotNullFromProvides(ContentPlaybackModule.INSTANCE.provideQueueFactory());
  }

  public static DefaultServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Class initialization runs once, on the first create call, so every caller receives the same
   * factory object.
   */
  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
