/*
 * Hilt entry point in the fragment component; inject() casts the component to this type to fill a
 * BrowseByFragment.
 */
package app.browse.di;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BrowseByFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BrowseByFragmentComponent {
  void injectFragment(BrowseByFragment arg0);
}
