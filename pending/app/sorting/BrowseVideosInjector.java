package app.sorting;

import uq.a_2;

/**
 * The fragment's component must implement this, because BindingPresenterFragment.inject casts the
 * component to it.
 */
@a_2(
    topLevelClass = BrowseVideosFragment.class
)
@wq.e_2
@eq.e_2(gq.c_2.class)
public interface BrowseVideosInjector {
  void inject(BrowseVideosFragment fragment);
}
