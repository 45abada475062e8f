/*
 * Supplies the Gson binding marked with the qualifier recorded above, and needs no inputs, so one
 * shared factory object serves every caller.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("net.bravatec.app_common.di.qualifier.Classified")
@DaggerGenerated
public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  /**
   * The nested holder class is initialized on first access, so the JVM builds the shared factory
   * lazily and exactly once. Each get() on it still asks the module for a Gson.
   */
  public static GsonFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideGson());
  }

  private static final class SingletonHolder {
    private static final GsonFactory INSTANCE = new GsonFactory();
  }
}
