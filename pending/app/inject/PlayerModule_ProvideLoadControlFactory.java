package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import mb.l0_2;
import td.r_2;

/**
 * Scoped to the service component. This class keeps no instance of its own.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideLoadControlFactory implements Factory<l0_2> {
  private final Provider<r_2> allocatorProvider;

  public PlayerModule_ProvideLoadControlFactory(Provider<r_2> allocatorProvider) {
    this.allocatorProvider = allocatorProvider;
  }

  @Override
  public l0_2 get() {
    // The allocator is resolved on each call and passed to provideLoadControl.
    return newInstance(allocatorProvider.get());
  }

  public static PlayerModule_ProvideLoadControlFactory create(Provider<r_2> allocatorProvider) {
    return new PlayerModule_ProvideLoadControlFactory(allocatorProvider);
  }

  public static l0_2 newInstance(r_2 allocator) {
    // Throws NullPointerException if provideLoadControl returns null.
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideLoadControl(allocator));
  }
}
