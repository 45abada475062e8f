/*
 * Fragment-component entry point that BindingPresenterFragment casts its component to and calls
 * with BrowseVideosFragment.
 */
package app.sorting;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BrowseVideosFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BrowseVideosInjector {
  void inject(BrowseVideosFragment fragment);
}
