/*
 * Supplies a fragment-scoped BarcodeScannerNavigator by resolving the current Fragment and passing
 * it to FragmentModule.INSTANCE.provideWeakFragmentHolder. The Fragment is looked up only when
 * get() runs, not when the factory is made.
 */
package app.di.factories;

import androidx.fragment.app.Fragment;
import app.barcodescanner.BarcodeScannerNavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class FragmentHelperFactory implements Factory<BarcodeScannerNavigator> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentHelperFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BarcodeScannerNavigator get() {
    return provideFragmentHelper(fragmentProvider.get());
  }

  public static FragmentHelperFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentHelperFactory(fragmentProvider);
  }

  public static BarcodeScannerNavigator provideFragmentHelper(Fragment fragment) {
    // A null from the module becomes an exception here, so the binding is never null.
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideWeakFragmentHolder(fragment));
  }
}
