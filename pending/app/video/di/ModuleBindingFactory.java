/*
 * Dagger factory that yields an OrientationCheck from
 * PlaybackSupportModule.INSTANCE.provideConnectionCheck. create returns one shared factory built
 * lazily through InstanceHolder.
 */
package app.video.di;

import app.orientation.OrientationCheck;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ModuleBindingFactory implements Factory<OrientationCheck> {
  @Override
  public OrientationCheck get() {
    // Builds a new result through the module on every call; the activity scope in the metadata is
    // not applied by this class.
    return provideInstance();
  }

  public static ModuleBindingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrientationCheck provideInstance() {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(PlaybackSupportModule.INSTANCE.provideConnectionCheck());
  }

  private static final class InstanceHolder {
    private static final ModuleBindingFactory INSTANCE = new ModuleBindingFactory();
  }
}
