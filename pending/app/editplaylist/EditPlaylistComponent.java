package app.editplaylist;

import uq.a_2;

@a_2(
    topLevelClass = EditPlaylistFragment.class
)
@wq.e_2
@eq.e_2(gq.c_2.class)
public interface EditPlaylistComponent {
  /**
   * BaseHiltBindingFragment.inject2 calls this method, so renaming it breaks that call.
   */
  void injectEditPlaylistFragment(EditPlaylistFragment editPlaylistFragment);
}
