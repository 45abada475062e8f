package viewmodel.hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.Set;

/**
 * Static entry points that build a ViewModel factory. Classes named in the Hilt key set go to a
 * component-backed factory, and all other classes go to the delegate passed in.
 */
public final class HiltViewModelFactories {
  @cq.h_2
  @eq.e_2(gq.a_2.class)
  interface ViewModelKeysEntryPoint {
    @lr.g_2
    @viewmodel.hilt.HiltViewModelMap.KeySet
    Set<String> keySet();
  }

  @eq.b_2
  @eq.e_2(gq.c_2.class)
  public interface FragmentEntryPoint {
    HiltViewModelFactories.ViewModelFactoryProvider factory();
  }

  @eq.b_2
  @eq.e_2(gq.a_2.class)
  public interface ActivityEntryPoint {
    HiltViewModelFactories.ViewModelFactoryProvider factory();
  }

  public static final class ViewModelFactoryProvider {
    /**
     * Fully qualified class names of the ViewModels the Hilt path may create. Any other class is
     * left to the delegate.
     */
    private final Set<String> keys;

    private final jq.f_2 builder;

    @mt.a_2
    ViewModelFactoryProvider(@viewmodel.hilt.HiltViewModelMap.KeySet Set<String> keys,
        jq.f_2 builder) {
      this.keys = keys;
      this.builder = builder;
    }

    /**
     * Each call builds a new HiltViewModelFactory. The activity and fragment paths both go through
     * this method.
     */
    private Factory wrap(Factory delegateFactory) {
      return new HiltViewModelFactory(keys, wq.f_2.b(delegateFactory), builder);
    }

    Factory activityFactory(ComponentActivity activity, Factory delegateFactory) {
      return wrap(delegateFactory);
    }

    Factory fragmentFactory(Fragment fragment, Factory delegateFactory) {
      return wrap(delegateFactory);
    }
  }

  public static Factory activityFactory(androidx.activity.ComponentActivity activity,
      Factory delegateFactory) {
    // The provider comes from the entry point of this activity, so the key set and builder belong
    // to that activity.
    HiltViewModelFactories.ActivityEntryPoint entryPoint =
        eq.c_2.a(activity,
        HiltViewModelFactories.ActivityEntryPoint.class);
    return entryPoint.factory().activityFactory(activity, delegateFactory);
  }

  public static Factory fragmentFactory(Fragment fragment, Factory delegateFactory) {
    HiltViewModelFactories.FragmentEntryPoint entryPoint =
        eq.c_2.a(fragment,
        HiltViewModelFactories.FragmentEntryPoint.class);
    return entryPoint.factory().fragmentFactory(fragment, delegateFactory);
  }

  private HiltViewModelFactories() {
  }
}
