package watch.root;

import androidx.lifecycle.ViewModel;

import binding.Binds;
import binding.ModuleAnnotation;
import binding.ProvidesMethodAnnotation;

import codegen.OriginatingElement;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import install.ComponentInstaller;

import multibinding.IntoMap;
import multibinding.IntoSet;
import multibinding.StringKey;

import viewmodel.hilt.HiltViewModelMap;

import net.bravatec.livephish.ui.watch.root.WatchViewModel;

@OriginatingElement(topLevelClass = WatchViewModel.class)
public final class WatchViewModelModule {
  /**
   * Only a holder for the nested modules; it is never instantiated.
   */
  private WatchViewModelModule() {
  }

  @ModuleAnnotation
  @ComponentInstaller(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Binds WatchViewModel into the view model map under its fully qualified name; this key must
     * equal the string in provideKey().
     */
    @Binds
    @IntoMap
    @StringKey("net.bravatec.livephish.ui.watch.root.WatchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WatchViewModel viewmodel);
  }

  @ModuleAnnotation
  @ComponentInstaller(ActivityRetainedComponent.class)
  public static final class ClassKeyModule {
    private ClassKeyModule() {
    }

    /**
     * Adds that same class name to the key set; keep it identical to the map key above.
     */
    @ProvidesMethodAnnotation
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "net.bravatec.livephish.ui.watch.root.WatchViewModel";
    }
  }
}
