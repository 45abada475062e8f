package app.barcodescanner;

import gq.c_2;

import uq.a_2;

@eq.e_2(c_2.class)
@wq.e_2
@a_2(
    topLevelClass = BarcodeScannerFragment.class
)
public interface BarcodeScannerFragmentInjector {
  /**
   * Called through HiltBaseFragment.injectOnce, which runs it at most once per fragment.
   */
  void injectFragment(BarcodeScannerFragment unused);
}
