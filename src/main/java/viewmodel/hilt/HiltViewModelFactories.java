/*
 * Gets a ViewModelProvider.Factory for an Activity or a Fragment. The static methods look up
 * ViewModelFactoryProvider through a Hilt entry point installed in that component. The provider
 * then wraps the caller's delegate factory in a HiltViewModelFactory with the injected key set and
 * ViewModelComponentBuilder. The activity and fragment paths differ only in which component the
 * entry point is read from.
 */
package viewmodel.hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.Set;

public final class HiltViewModelFactories {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
  interface ViewModelKeysEntryPoint {
    @dagger.multibindings.Multibinds
    @viewmodel.hilt.HiltViewModelMap.KeySet
    Set<String> keySet();
  }

  @dagger.hilt.EntryPoint
  @dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
  public interface FragmentEntryPoint {
    HiltViewModelFactories.ViewModelFactoryProvider factory();
  }

  @dagger.hilt.EntryPoint
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
  public interface ActivityEntryPoint {
    HiltViewModelFactories.ViewModelFactoryProvider factory();
  }

  public static final class ViewModelFactoryProvider {
    private final Set<String> keys;

    private final dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder;

    @javax.inject.Inject
    ViewModelFactoryProvider(@viewmodel.hilt.HiltViewModelMap.KeySet Set<String> keys,
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder) {
      this.keys = keys;
      this.builder = builder;
    }

    /**
     * checkNotNull makes a null delegate fail here, before any ViewModel is requested. Every
     * factory returned shares this provider's key set and builder.
     */
    private Factory wrap(Factory delegateFactory) {
      return new HiltViewModelFactory(keys, dagger.hilt.internal.Preconditions.checkNotNull(delegateFactory), builder);
    }

    /**
     * The activity and fragment arguments are not used, so both paths produce the same kind of
     * wrapper.
     */
    Factory activityFactory(ComponentActivity activity, Factory delegateFactory) {
      return wrap(delegateFactory);
    }

    Factory fragmentFactory(Fragment fragment, Factory delegateFactory) {
      return wrap(delegateFactory);
    }
  }

  /**
   * EntryPoints.get reads the entry point from the activity's Hilt component, so the activity must
   * expose one.
   */
  public static Factory activityFactory(androidx.activity.ComponentActivity activity,
      Factory delegateFactory) {
    HiltViewModelFactories.ActivityEntryPoint entryPoint =
        dagger.hilt.EntryPoints.get(activity,
        HiltViewModelFactories.ActivityEntryPoint.class);
    return entryPoint.factory().activityFactory(activity, delegateFactory);
  }

  public static Factory fragmentFactory(Fragment fragment, Factory delegateFactory) {
    HiltViewModelFactories.FragmentEntryPoint entryPoint =
        dagger.hilt.EntryPoints.get(fragment,
        HiltViewModelFactories.FragmentEntryPoint.class);
    return entryPoint.factory().fragmentFactory(fragment, delegateFactory);
  }

  private HiltViewModelFactories() {
  }
}
