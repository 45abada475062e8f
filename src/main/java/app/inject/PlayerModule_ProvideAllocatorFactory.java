/*
 * Provides a DefaultAllocator through PlayerModule.provideAllocator. That method takes no
 * dependencies, so one stateless factory instance serves every caller.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideAllocatorFactory implements Factory<DefaultAllocator> {
  @Override
  public DefaultAllocator get() {
    return newInstance();
  }

  public static PlayerModule_ProvideAllocatorFactory create() {
    // Returns the shared instance. The holder class is initialised on first use, and the JVM runs
    // that initialisation once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAllocator newInstance() {
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideAllocator());
  }

  private static final class InstanceHolder {
    private static final PlayerModule_ProvideAllocatorFactory INSTANCE = new PlayerModule_ProvideAllocatorFactory();
  }
}
