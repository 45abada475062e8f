package app.browse.releases;

import gq.c_2;

import uq.a_2;

@eq.e_2(c_2.class)
@a_2(topLevelClass = BrowseReleasesFragment.class)
@wq.e_2
public interface BrowseReleasesComponent {
  /**
   * HiltReleasesBindingFragment.inject() calls this by name after casting its component, so keep
   * the name and signature.
   */
  void inject4(BrowseReleasesFragment browseReleasesFragment);
}
