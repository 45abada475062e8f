/*
 * Entry point on the fragment component that fills a MiniPlayerFragment's injected fields;
 * HiltViewBindingFragment.inject calls it.
 */
package app.player.mini;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MiniPlayerFragment.class
)
public interface MiniPlayerFragmentComponent {
    void inject(MiniPlayerFragment fragment);
}
