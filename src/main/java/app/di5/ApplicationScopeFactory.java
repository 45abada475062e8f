/*
 * Supplies a qualified CoroutineScope from CoroutineScopeModule.INSTANCE.provideApplicationScope.
 * That method needs no inputs, so the factory is a stateless singleton reached through create.
 */
package app.di5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@DaggerGenerated
public final class ApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideInstance();
  }

  public static ApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideInstance() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideApplicationScope());
  }

  private static final class InstanceHolder {
    private static final ApplicationScopeFactory INSTANCE = new ApplicationScopeFactory();
  }
}
