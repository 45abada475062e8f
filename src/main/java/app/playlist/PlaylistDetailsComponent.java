/*
 * Entry point in Hilt's fragment component through which the fragment base class hands a
 * PlaylistDetailsFragment over for field injection.
 */
package app.playlist;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlaylistDetailsFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PlaylistDetailsComponent {
  void inject(PlaylistDetailsFragment playlistDetailsFragment);
}
