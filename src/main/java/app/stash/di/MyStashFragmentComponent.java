package app.stash.di;

import net.bravatec.livephish.ui.stash.StashFragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = StashFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MyStashFragmentComponent {
  /**
   * Takes the fragment to fill; the annotations bind it to StashFragment.
   */
  void injectFragment(StashFragment arg0);
}
