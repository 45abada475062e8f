/*
 * Supplies a FullScreenPlayerNavigator on each get call by taking the fragment from its provider
 * and passing it to FullScreenPlayerNavigatorModule.INSTANCE.createNavigator. The scope metadata
 * names fragment scope.
 */
package fullscreenplayer;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class NavigatorFactory implements Factory<FullScreenPlayerNavigator> {
  private final Provider<Fragment> fragmentProvider;

  public NavigatorFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static NavigatorFactory create(Provider<Fragment> fragmentProvider) {
    return new NavigatorFactory(fragmentProvider);
  }

  public static FullScreenPlayerNavigator provideNavigator(Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if createNavigator returns null, so
    // callers never receive a null navigator.
    return Preconditions.checkNotNullFromProvides(FullScreenPlayerNavigatorModule.INSTANCE.createNavigator(fragment));
  }

  @Override
  public FullScreenPlayerNavigator get() {
    return provideNavigator(fragmentProvider.get());
  }
}
