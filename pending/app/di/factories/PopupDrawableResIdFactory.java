/*
 * Supplies an Integer under the PopupDrawableResId qualifier by reading
 * PlayableItem.instance.getPopupDrawableResId() on every get(). Nothing is stored.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.PopupDrawableResId")
@DaggerGenerated
public final class PopupDrawableResIdFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    // The int from provideDrawableResId is autoboxed to Integer here.
    return provideDrawableResId();
  }

  public static PopupDrawableResIdFactory create() {
    // The factory has no state, so one shared instance from the holder serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static int provideDrawableResId() {
    return PlayableItem.instance.getPopupDrawableResId();
  }

  private static final class InstanceHolder {
    private static final PopupDrawableResIdFactory INSTANCE = new PopupDrawableResIdFactory();
  }
}
