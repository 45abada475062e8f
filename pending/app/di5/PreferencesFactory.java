/*
 * Supplies a StateFilter from PlaybackStateModule.INSTANCE.provideStateFilter, which takes no
 * dependencies, so the factory has no fields and a single shared instance.
 */
package app.di5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import playback.state.StateFilter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<StateFilter> {
  @Override
  public StateFilter get() {
    return provideInstance();
  }

  /**
   * Returns the holder's instance, which is created when InstanceHolder is first loaded. JVM class
   * initialization ensures that creation happens once, even across threads.
   */
  public static PreferencesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateFilter provideInstance() {
    return Preconditions.checkNotNullFromProvides(PlaybackStateModule.INSTANCE.provideStateFilter());
  }

  private static final class InstanceHolder {
    private static final PreferencesFactory INSTANCE = new PreferencesFactory();
  }
}
