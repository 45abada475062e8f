/*
 * Supplies an activity-scoped PictureInPictureController from
 * EventModule.INSTANCE.provideEventSink(), which takes no inputs. A null result throws. Because
 * the factory has no dependencies, it is stateless and shared.
 */
package app.di.factories;

import app.pip.PictureInPictureController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityCoordinatorFactory implements Factory<PictureInPictureController> {
  @Override
  public PictureInPictureController get() {
    return provideActivityCoordinator();
  }

  public static ActivityCoordinatorFactory create() {
    // The factory has no fields, so one instance from the lazy holder serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static PictureInPictureController provideActivityCoordinator() {
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideEventSink());
  }

  private static final class InstanceHolder {
    private static final ActivityCoordinatorFactory INSTANCE = new ActivityCoordinatorFactory();
  }
}
