/*
 * Entry point installed in the fragment component; BaseBindingHiltFragment.injectOnce calls inject
 * on it to fill ReleaseDetailsFragment's fields.
 */
package app.release2;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

//  @formatter:off
@OriginatingElement(
    topLevelClass = ReleaseDetailsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReleaseDetailsComponent {
  void inject(ReleaseDetailsFragment fragment);
}
