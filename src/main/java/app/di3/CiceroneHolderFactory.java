/*
 * Supplies a LocalCiceroneHolder from NavigationModule.provideLocalCiceroneHolder(), which takes
 * no inputs. The factory has no state, so create() hands out one shared instance from the nested
 * holder, while each get() calls the module again.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import navigation2.LocalCiceroneHolder;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class CiceroneHolderFactory implements Factory<LocalCiceroneHolder> {
  @Override
  public LocalCiceroneHolder get() {
    return provideLocalCiceroneHolder();
  }

  public static CiceroneHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalCiceroneHolder provideLocalCiceroneHolder() {
    // A null holder from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideLocalCiceroneHolder());
  }

  private static final class InstanceHolder {
    private static final CiceroneHolderFactory INSTANCE = new CiceroneHolderFactory();
  }
}
