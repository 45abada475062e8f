/*
 * Entry-point interface installed in FragmentComponent; HiltBaseFragment casts its fragment
 * component to it and calls inject on first attach.
 */
package fragments.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = SettingsFragment.class
)
public interface SettingsFragmentSubcomponent {
  void inject(SettingsFragment fragment);
}
