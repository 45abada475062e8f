/*
 * Entry point in Hilt's fragment component through which the fragment base class hands a
 * BrowseReleasesFragment over for field injection.
 */
package app.browse.releases;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BrowseReleasesFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BrowseReleasesComponent {
  void inject4(BrowseReleasesFragment browseReleasesFragment);
}
