/*
 * Fills the injected field of a BarcodeScannerFragment: injectMembers asks the held provider for a
 * BarcodeScannerViewModel and hands it to the static setter, which writes it into the fragment's
 * viewModelFactory field.
 */
package app.barcodescanner;

import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class BarcodeScannerFragment_MembersInjector implements dagger.MembersInjector<BarcodeScannerFragment> {
  private final Provider<BarcodeScannerViewModel> viewModelFactoryProvider;

  public BarcodeScannerFragment_MembersInjector(Provider<BarcodeScannerViewModel> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<BarcodeScannerFragment> create(
      Provider<BarcodeScannerViewModel> viewModelFactoryProvider) {
    return new BarcodeScannerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // The provider is asked anew on every injection, so whether each fragment gets its own view
    // model depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @dagger.internal.InjectedFieldSignature(
      value = "net.bravatec.livephish.ui.barcodescanner.BarcodeScannerFragment.viewModelFactory"
  )
  public static void injectViewModelFactory(BarcodeScannerFragment instance,
      BarcodeScannerViewModel viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
