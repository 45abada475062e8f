package app.stash.di;

import net.bravatec.livephish.ui.stash.MyStashFragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyStashFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MyStashFragmentComponent {
  /**
   * Takes the fragment to fill; the annotations bind it to MyStashFragment.
   */
  void injectFragment(MyStashFragment arg0);
}
