package app.stash.di;

import net.bravatec.livephish.ui.stash.MyStashFragment;

@eq.e_2(gq.c_2.class)
@uq.a_2(topLevelClass = MyStashFragment.class)
@wq.e_2
public interface MyStashFragmentComponent {
  /**
   * Takes the fragment to fill; the annotations bind it to MyStashFragment.
   */
  void injectFragment(MyStashFragment arg0);
}
