/*
 * Hilt entry point installed in FragmentComponent; its inject method is how BrowseFragment's
 * injected fields get filled.
 */
package app.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.browse.BrowseFragment;

@OriginatingElement(
    topLevelClass = BrowseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrowseFragmentComponent {
  void inject(BrowseFragment fragment);
}
