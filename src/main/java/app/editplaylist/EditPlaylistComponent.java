/*
 * Declares the entry point that Hilt's fragment component uses to inject an EditPlaylistFragment's
 * members.
 */
package app.editplaylist;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EditPlaylistFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface EditPlaylistComponent {
  void injectEditPlaylistFragment(EditPlaylistFragment editPlaylistFragment);
}
