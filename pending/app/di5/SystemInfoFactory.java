/*
 * Supplies a HistoryItemConverter from PlaybackStateModule.INSTANCE.provideStateTracker, a module
 * method with no inputs, so one stateless factory instance serves all callers.
 */
package app.di5;

import app.history2.HistoryItemConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SystemInfoFactory implements Factory<HistoryItemConverter> {
  @Override
  public HistoryItemConverter get() {
    return provideInstance();
  }

  /**
   * The instance lives in InstanceHolder, so it is built lazily on the first create call, and the
   * JVM guarantees it is initialized only once.
   */
  public static SystemInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryItemConverter provideInstance() {
    return Preconditions.checkNotNullFromProvides(PlaybackStateModule.INSTANCE.provideStateTracker());
  }

  private static final class InstanceHolder {
    private static final SystemInfoFactory INSTANCE = new SystemInfoFactory();
  }
}
