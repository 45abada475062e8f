/*
 * Derives a MainNavigationController from a LocalCiceroneHolder through
 * NavigationModule.provideRouterHolder, under Hilt's ActivityScoped scope metadata. get() pulls
 * the holder from its provider on each call and passes it to the static
 * provideLocalCiceroneRouter, which applies the null check.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import navigation2.LocalCiceroneHolder;
import navigation2.MainNavigationController;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class LocalCiceroneRouterFactory implements Factory<MainNavigationController> {
  private final Provider<LocalCiceroneHolder> localCiceroneHolderProvider;

  public LocalCiceroneRouterFactory(
      Provider<LocalCiceroneHolder> localCiceroneHolderProvider) {
    this.localCiceroneHolderProvider = localCiceroneHolderProvider;
  }

  @Override
  public MainNavigationController get() {
    // The holder must be resolvable before the controller can exist; no controller is kept here
    // between calls.
    return provideLocalCiceroneRouter(localCiceroneHolderProvider.get());
  }

  public static LocalCiceroneRouterFactory create(
      Provider<LocalCiceroneHolder> localCiceroneHolderProvider) {
    return new LocalCiceroneRouterFactory(localCiceroneHolderProvider);
  }

  public static MainNavigationController provideLocalCiceroneRouter(
      LocalCiceroneHolder localCiceroneHolder) {
    // A null controller from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRouterHolder(localCiceroneHolder));
  }
}
