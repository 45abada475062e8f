/*
 * Declares the entry point Hilt installs in the fragment component; its single method injects a
 * BarcodeScannerFragment's fields from that component.
 */
package app.barcodescanner;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = BarcodeScannerFragment.class
)
public interface BarcodeScannerFragmentInjector {
  void injectFragment(BarcodeScannerFragment unused);
}
