package watch.root;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.EntryPointMarker;

import install.ComponentInstaller;

import net.bravatec.livephish.ui.watch.root.WatchFragment;

@ComponentInstaller(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WatchFragment.class
)
@EntryPointMarker
public interface WatchFragmentInjector {
  /**
   * Installed into the fragment component; fills WatchFragment's injected fields when called.
   */
  void injectWatchFragment(WatchFragment watchFragment);
}
