package playlists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment;

/**
 * PlaylistsHiltFragment casts its fragment component to this interface to inject the fragment.
 */
@OriginatingElement(topLevelClass = PlaylistsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaylistsFragmentInjector {
    void inject(PlaylistsFragment fragment);
}
