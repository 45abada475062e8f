package app.barcodescanner;

import jr.r_2;

import mt.c_2;

@r_2
@jr.e_2
public final class BarcodeScannerFragment_MembersInjector implements cq.g_2<BarcodeScannerFragment> {
  private final c_2<BarcodeScannerViewModel> viewModelFactoryProvider;

  public BarcodeScannerFragment_MembersInjector(c_2<BarcodeScannerViewModel> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static cq.g_2<BarcodeScannerFragment> create(
      c_2<BarcodeScannerViewModel> viewModelFactoryProvider) {
    return new BarcodeScannerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // Asks the provider again on every injection, so whether the fragment shares a view model
    // depends on how the binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @jr.j_2(
      value = "net.bravatec.livephish.ui.barcodescanner.BarcodeScannerFragment.viewModelFactory"
  )
  public static void injectViewModelFactory(BarcodeScannerFragment instance,
      BarcodeScannerViewModel viewModelFactory) {
    // Assigns the field directly, so it must stay visible from this package and keep the name
    // given in the annotation above.
    instance.viewModelFactory = viewModelFactory;
  }
}
