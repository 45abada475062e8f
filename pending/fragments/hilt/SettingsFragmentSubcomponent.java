package fragments.hilt;

import eq.e_2;
import gq.c_2;

@wq.e_2
@e_2(c_2.class)
@uq.a_2(
        topLevelClass = SettingsFragment.class
)
public interface SettingsFragmentSubcomponent {
  /**
   * Called once from HiltBaseFragment.injectIfNeeded, with the fragment cast to SettingsFragment.
   */
  void inject(SettingsFragment fragment);
}
