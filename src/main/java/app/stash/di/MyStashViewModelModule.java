/*
 * Registers MyStashViewModel with Hilt in two parts. A key module adds its class-name string to
 * the activity-retained ViewModel key set. A binding module puts the view model into the
 * ViewModel-component map under that same string. Hilt's default ViewModel factory checks the key
 * set to decide which classes it builds from the map.
 */
package app.stash.di;

import androidx.lifecycle.ViewModel;

import net.bravatec.livephish.ui.stash.MyStashViewModel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyStashViewModel.class)
public final class MyStashViewModelModule {
  /**
   * Only holds the nested modules; the private constructor prevents instances.
   */
  private MyStashViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MyStashViewModelKeyModule {
    private MyStashViewModelKeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the fully qualified name in @dagger.multibindings.StringKey on bindViewModel, or the key and binding no
      // longer pair up.
      return "net.bravatec.livephish.ui.stash.MyStashViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MyStashViewModelBindingModule {
    private MyStashViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("net.bravatec.livephish.ui.stash.MyStashViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(MyStashViewModel viewmodel);
  }
}
