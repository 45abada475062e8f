/*
 * Declares the injection entry point in the fragment component through which an attached
 * TabContainerFragment gets its members filled in.
 */
package app.navigation.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TabContainerFragment.class)
public interface TabContainerComponent {
    void injectTabContainer(TabContainerFragment tabContainerFragment);
}
