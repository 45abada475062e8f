/*
 * Hilt entry point installed in the fragment component, exposing a method that fills a
 * WatchFragment's injected fields, as ProposalDialogInjector does for ProposalDialog.
 */
package watch.root;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import net.bravatec.livephish.ui.watch.root.WatchFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WatchFragment.class
)
@GeneratedEntryPoint
public interface WatchFragmentInjector {
  void injectWatchFragment(WatchFragment watchFragment);
}
