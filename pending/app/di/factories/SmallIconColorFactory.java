/*
 * Supplies an Integer under the SmallIconColorInt qualifier by reading
 * PlayableItem.instance.getSmallIconColor() fresh on each get(). No value is kept between calls.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SmallIconColorInt")
@DaggerGenerated
public final class SmallIconColorFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return provideSmallIconColor();
  }

  public static SmallIconColorFactory create() {
    // The factory is stateless, so the holder's single, lazily loaded instance is shared by every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static int provideSmallIconColor() {
    return PlayableItem.instance.getSmallIconColor();
  }

  private static final class InstanceHolder {
    private static final SmallIconColorFactory INSTANCE = new SmallIconColorFactory();
  }
}
