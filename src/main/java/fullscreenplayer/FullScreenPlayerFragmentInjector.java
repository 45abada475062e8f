/*
 * Entry point installed in the fragment component; its single method fills a FullPlayerFragment's
 * injected fields and is what HiltFullScreenPlayerFragment calls when attached.
 */
package fullscreenplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullPlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenPlayerFragmentInjector {
  void injectMembers(FullPlayerFragment fullScreenPlayerFragment);
}
