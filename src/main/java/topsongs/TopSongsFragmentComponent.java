/*
 * Hilt entry point installed in the fragment component; inject fills the @Inject fields of a
 * TopSongsFragment from that component.
 */
package topsongs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.home.topSongs.TopSongsFragment;

@OriginatingElement(
    topLevelClass = TopSongsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopSongsFragmentComponent {
  void inject(TopSongsFragment fragment);
}
