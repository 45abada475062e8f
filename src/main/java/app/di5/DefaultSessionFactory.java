/*
 * Supplies the MediaItemFilter built by AudioModule.provideLosslessChecker, which needs no
 * dependencies, so create shares one stateless factory instance with all callers.
 */
package app.di5;

import app.playback.session.MediaItemFilter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultSessionFactory implements Factory<MediaItemFilter> {
  @Override
  public MediaItemFilter get() {
    return provideInstance();
  }

  /**
   * Each call asks the module again; a null result throws NullPointerException.
   */
  public static MediaItemFilter provideInstance() {
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideLosslessChecker());
  }

  public static DefaultSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final DefaultSessionFactory INSTANCE = new DefaultSessionFactory();
  }
}
