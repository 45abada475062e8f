/*
 * Supplies the String bound under the client-ID qualifier by reading ConfigModule.getAppKey();
 * get() holds no copy and reads the value afresh on each call.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The client ID is ConfigModule.getAppKey(), passed through Preconditions.f. This stateless factory is
 * shared through the holder below.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.ApiBackendClientId")
@DaggerGenerated
public final class ApiBackendClientIdProvider implements Factory<String> {
  @Override
  public String get() {
    return provideApiBackendClientId();
  }

  public static ApiBackendClientIdProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBackendClientId() {
    // A null app key fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAppKey());
  }

  /**
   * Java class-initialization rules build INSTANCE once, on the first create() call, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ApiBackendClientIdProvider INSTANCE = new ApiBackendClientIdProvider();
  }
}
