/*
 * Supplies ServerTimeHolder from RepositoryModule.provideServerTimeHolder. That method takes no
 * inputs, so the factory has no fields and create() hands out one shared instance.
 */
package app.di.factories;

import app.account.ServerTimeHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthStateFactory implements Factory<ServerTimeHolder> {
  @Override
  public ServerTimeHolder get() {
    return provideAuthState();
  }

  public static AuthStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerTimeHolder provideAuthState() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideServerTimeHolder());
  }

  /**
   * The holder class is initialized on the first create() call, and JVM class initialization runs
   * once, so every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final AuthStateFactory INSTANCE = new AuthStateFactory();
  }
}
