/*
 * Hilt entry point installed in FragmentComponent; HiltBrowseFragment.injectIfNeeded casts the
 * generated component to this type to inject a FirstLettersListFragment.
 */
package browse;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = FirstLettersListFragment.class
)
@GeneratedEntryPoint
public interface BrowseFragmentComponent {
  void injectFragment(FirstLettersListFragment fragment);
}
