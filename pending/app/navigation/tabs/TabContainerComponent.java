package app.navigation.tabs;

import codegen.OriginatingElement;
import components.FragmentComponent;
import injection.EntryPointMarker;
import install.ComponentInstaller;

@EntryPointMarker
@ComponentInstaller(FragmentComponent.class)
@OriginatingElement(topLevelClass = TabContainerFragment.class)
public interface TabContainerComponent {
    /**
     * Fills TabContainerFragment's injected fields; called from HiltBaseFragment.injectOnce.
     */
    void injectTabContainer(TabContainerFragment tabContainerFragment);
}
