package app.video.di;

import android.app.Activity;
import android.content.Context;
import app.orientation.OrientationManager;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class OrientationManagerFactory implements h_2<OrientationManager> {
  private final c_2<Activity> activityProvider;

  private final c_2<Context> contextProvider;

  public OrientationManagerFactory(c_2<Activity> activityProvider,
      c_2<Context> contextProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrientationManager get() {
    return provideOrientationManager(activityProvider.get(), contextProvider.get());
  }

  public static OrientationManagerFactory create(c_2<Activity> activityProvider,
      c_2<Context> contextProvider) {
    return new OrientationManagerFactory(activityProvider, contextProvider);
  }

  /**
   * Usable directly when both values are already at hand.
   */
  public static OrientationManager provideOrientationManager(Activity activity, Context context) {
    return p_2.f(PlaybackSupportModule.INSTANCE.provideActivityConnector(activity, context));
  }
}
