/*
 * Supplies PagerNavigationState by calling its no-argument constructor directly, with no module
 * method and no null check. Each get() returns a new object.
 */
package app.pager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwipeStateControllerFactory implements Factory<PagerNavigationState> {
  @Override
  public PagerNavigationState get() {
    return newInstance();
  }

  public static SwipeStateControllerFactory create() {
    // All callers share one stateless factory, created lazily and only once through the holder
    // class.
    return InstanceHolder.INSTANCE;
  }

  public static PagerNavigationState newInstance() {
    return new PagerNavigationState();
  }

  private static final class InstanceHolder {
    private static final SwipeStateControllerFactory INSTANCE = new SwipeStateControllerFactory();
  }
}
