/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method lets a
 * TrackListFragment have its fields injected.
 */
package app.tracklist2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import net.bravatec.livephish.ui.player.list.TrackListFragment;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = TrackListFragment.class
)
public interface TrackListFragmentInjector {
  void injectFragment2(TrackListFragment fragment);
}
