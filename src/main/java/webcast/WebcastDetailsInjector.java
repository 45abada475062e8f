/*
 * Entry point installed in the fragment component; the component exposes inject so a
 * WebcastDetailsFragment can receive its members.
 */
package webcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebcastDetailsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WebcastDetailsInjector {
   void inject(WebcastDetailsFragment fragment);
}
