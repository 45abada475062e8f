/*
 * Hilt entry point installed in the fragment component; inject fills the @Inject fields of a
 * HomeFragment from that component.
 */
package ui.home.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.home.HomeFragment;

@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragmentComponent {
  void inject(HomeFragment fragment);
}
