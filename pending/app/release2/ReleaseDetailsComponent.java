package app.release2;

import components.WebcastModule;

import generated.EntryPointMarker;

import install.ComponentInstaller;

import origin.OriginatingElement;

//  @formatter:off
@OriginatingElement(
    topLevelClass = ReleaseDetailsFragment.class
)
@ComponentInstaller(WebcastModule.class)
@EntryPointMarker
public interface ReleaseDetailsComponent {
  /**
   * Called once per fragment from injectOnce; the argument must be a ReleaseDetailsFragment.
   */
  void inject(ReleaseDetailsFragment fragment);
}
