/*
 * Dagger factory for HiltViewModelFactories.ViewModelFactoryProvider. get() reads the qualified
 * key set and a ViewModelComponentBuilder from their providers and calls the package-private
 * constructor through newInstance. It has no scope, and newInstance always uses new, so each get()
 * yields a new provider object.
 */
package viewmodel.hilt;

import java.util.Set;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelFactoryProviderFactory implements dagger.internal.Factory<HiltViewModelFactories.ViewModelFactoryProvider> {
  /**
   * Provider of the KeySet-qualified set of ViewModel class names.
   */
  private final Provider<Set<String>> keySetProvider;

  private final Provider<dagger.hilt.android.internal.builders.ViewModelComponentBuilder> viewModelComponentBuilderProvider;

  public ViewModelFactoryProviderFactory(Provider<Set<String>> keySetProvider,
      Provider<dagger.hilt.android.internal.builders.ViewModelComponentBuilder> viewModelComponentBuilderProvider) {
    this.keySetProvider = keySetProvider;
    this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
  }

  @Override
  public HiltViewModelFactories.ViewModelFactoryProvider get() {
    // The set and the builder are fetched again on every call, so each new provider gets whatever
    // these providers return at that moment.
    return newInstance(keySetProvider.get(), viewModelComponentBuilderProvider.get());
  }

  public static ViewModelFactoryProviderFactory create(Provider<Set<String>> keySetProvider,
      Provider<dagger.hilt.android.internal.builders.ViewModelComponentBuilder> viewModelComponentBuilderProvider) {
    return new ViewModelFactoryProviderFactory(keySetProvider, viewModelComponentBuilderProvider);
  }

  public static HiltViewModelFactories.ViewModelFactoryProvider newInstance(Set<String> keySet,
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder) {
    // Direct construction works because this class is in the same viewmodel.hilt package as the
    // package-private constructor.
    return new HiltViewModelFactories.ViewModelFactoryProvider(keySet, viewModelComponentBuilder);
  }
}
