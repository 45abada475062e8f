package app.playlist;

import gq.c_2;

import uq.a_2;

@eq.e_2(c_2.class)
@a_2(topLevelClass = PlaylistDetailsFragment.class)
@wq.e_2
public interface PlaylistDetailsComponent {
  /**
   * HiltPlaylistBindingFragment.inject() calls this after casting its component, so keep the
   * signature.
   */
  void inject(PlaylistDetailsFragment playlistDetailsFragment);
}
