package app.browse.di;

@eq.e_2(gq.c_2.class)
@uq.a_2(topLevelClass = BrowseByFragment.class)
@wq.e_2
public interface BrowseByFragmentComponent {
  /**
   * BaseHiltBindingFragment.inject casts its component to this type and calls this once per
   * fragment.
   */
  void injectFragment(BrowseByFragment arg0);
}
