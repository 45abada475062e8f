/*
 * Creates the LoadControl from a DefaultAllocator via PlayerModule.provideLoadControl. The
 * allocator has the type the allocator factory in this package produces.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideLoadControlFactory implements Factory<LoadControl> {
  private final Provider<DefaultAllocator> allocatorProvider;

  public PlayerModule_ProvideLoadControlFactory(Provider<DefaultAllocator> allocatorProvider) {
    this.allocatorProvider = allocatorProvider;
  }

  @Override
  public LoadControl get() {
    // The allocator is resolved on each call, and this factory adds no caching of its own.
    return newInstance(allocatorProvider.get());
  }

  public static PlayerModule_ProvideLoadControlFactory create(Provider<DefaultAllocator> allocatorProvider) {
    return new PlayerModule_ProvideLoadControlFactory(allocatorProvider);
  }

  public static LoadControl newInstance(DefaultAllocator allocator) {
    // Throws if the module returns no LoadControl.
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideLoadControl(allocator));
  }
}
