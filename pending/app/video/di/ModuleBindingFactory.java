package app.video.di;

import app.orientation.OrientationCheck;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2
@e_2
public final class ModuleBindingFactory implements h_2<OrientationCheck> {
  @Override
  public OrientationCheck get() {
    return provideInstance();
  }

  /**
   * Returns one shared instance, created when InstanceHolder is first used. get() still asks the
   * module for a new value every time.
   */
  public static ModuleBindingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrientationCheck provideInstance() {
    return p_2.f(PlaybackSupportModule.INSTANCE.provideConnectionCheck());
  }

  private static final class InstanceHolder {
    private static final ModuleBindingFactory INSTANCE = new ModuleBindingFactory();
  }
}
