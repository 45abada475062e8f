/*
 * Supplies TabInfoProvider from PlayerStateModule.INSTANCE.providePlayerState(), which takes no
 * inputs, and throws if it returns null. The singleton scope is recorded only as metadata; the
 * factory itself calls the module anew on every get().
 */
package app.di.factories;

import app.navigation.tabs.TabInfoProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonStateFactory implements Factory<TabInfoProvider> {
  @Override
  public TabInfoProvider get() {
    return provideSingletonState();
  }

  public static SingletonStateFactory create() {
    // Returns the shared, stateless instance from the lazy holder.
    return InstanceHolder.INSTANCE;
  }

  public static TabInfoProvider provideSingletonState() {
    return Preconditions.checkNotNullFromProvides(PlayerStateModule.INSTANCE.providePlayerState());
  }

  private static final class InstanceHolder {
    private static final SingletonStateFactory INSTANCE = new SingletonStateFactory();
  }
}
