/*
 * Hilt entry point in the fragment component; BaseEndlessPagerFragment casts its generated
 * component to this type and passes itself to inject.
 */
package releasedetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReleaseDetailsEndlessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReleaseDetailsEndlessFragmentComponent {
  void inject(ReleaseDetailsEndlessFragment fragment);
}
