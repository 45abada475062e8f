/*
 * Supplies a MediaRouteDialogFactory from NetworkModule.INSTANCE.provideNetworkInfo, a no-argument
 * module method, so every create call returns the same shared factory instance.
 */
package app.di5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import androidx.mediarouter.app.MediaRouteDialogFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultSettingsFactory implements Factory<MediaRouteDialogFactory> {
  @Override
  public MediaRouteDialogFactory get() {
    return provideInstance();
  }

  public static DefaultSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call runs the module method again and null-checks the result; the shared factory holds no
   * produced instance.
   */
  public static MediaRouteDialogFactory provideInstance() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkInfo());
  }

  private static final class InstanceHolder {
    private static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();
  }
}
