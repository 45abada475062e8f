package browse;

import components.FragmentComponent;
import generated.EntryPointMarker;
import install.ComponentInstaller;
import origin.OriginatingElement;

@ComponentInstaller(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = FirstLettersListFragment.class
)
@EntryPointMarker
public interface BrowseFragmentComponent {
  void injectFragment(FirstLettersListFragment fragment);
}
