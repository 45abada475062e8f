/*
 * Registers WatchViewModel with Hilt's view model support in two parts. ViewModelBindingModule
 * puts the instance into the view model map in the view model component. ClassKeyModule adds the
 * same class-name string to the key set in the activity-retained component. The two strings must
 * match exactly, because both identify the same view model.
 */
package watch.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import net.bravatec.livephish.ui.watch.root.WatchViewModel;

@OriginatingElement(topLevelClass = WatchViewModel.class)
public final class WatchViewModelModule {
  private WatchViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.bravatec.livephish.ui.watch.root.WatchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WatchViewModel viewmodel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ClassKeyModule {
    private ClassKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the @StringKey on bindViewModel.
      return "net.bravatec.livephish.ui.watch.root.WatchViewModel";
    }
  }
}
