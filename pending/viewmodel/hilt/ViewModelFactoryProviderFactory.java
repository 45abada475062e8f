package viewmodel.hilt;

import java.util.Set;

import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Builds a ViewModelFactoryProvider from a key-set provider and a component-builder provider.
 */
@jr.e_2
@s_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelFactoryProviderFactory implements jr.h_2<HiltViewModelFactories.ViewModelFactoryProvider> {
  private final c_2<Set<String>> keySetProvider;

  private final c_2<jq.f_2> viewModelComponentBuilderProvider;

  public ViewModelFactoryProviderFactory(c_2<Set<String>> keySetProvider,
      c_2<jq.f_2> viewModelComponentBuilderProvider) {
    this.keySetProvider = keySetProvider;
    this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
  }

  @Override
  public HiltViewModelFactories.ViewModelFactoryProvider get() {
    return newInstance(keySetProvider.get(), viewModelComponentBuilderProvider.get());
  }

  public static ViewModelFactoryProviderFactory create(c_2<Set<String>> keySetProvider,
      c_2<jq.f_2> viewModelComponentBuilderProvider) {
    return new ViewModelFactoryProviderFactory(keySetProvider, viewModelComponentBuilderProvider);
  }

  /**
   * Static path for callers that already hold the key set and builder.
   */
  public static HiltViewModelFactories.ViewModelFactoryProvider newInstance(Set<String> keySet,
      jq.f_2 viewModelComponentBuilder) {
    return new HiltViewModelFactories.ViewModelFactoryProvider(keySet, viewModelComponentBuilder);
  }
}
