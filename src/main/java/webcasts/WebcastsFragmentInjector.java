package webcasts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.stash.webcasts.WebcastsFragment;

/**
 * Entry point on the fragment component through which WebcastsFragment receives its field
 * injections; WebcastsHiltFragment casts its component to it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WebcastsFragment.class)
public interface WebcastsFragmentInjector {
    void inject(WebcastsFragment fragment);
}
