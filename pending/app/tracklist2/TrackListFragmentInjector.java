package app.tracklist2;

import eq.e_2;
import gq.c_2;

import net.bravatec.livephish.ui.player.list.TrackListFragment;

@e_2(
    c_2.class
)
@wq.e_2
@uq.a_2(
    topLevelClass = TrackListFragment.class
)
public interface TrackListFragmentInjector {
  /**
   * Fills in the fragment's injected fields. Call it once per fragment instance.
   */
  void injectFragment2(TrackListFragment fragment);
}
