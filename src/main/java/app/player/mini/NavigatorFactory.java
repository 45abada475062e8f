/*
 * Supplies the FullPlayerLauncher for a fragment by passing the fragment and the playback state
 * manager to PresenterModule.INSTANCE.createPresenter.
 */
package app.player.mini;

import androidx.fragment.app.Fragment;

import app.playback.state2.PlaybackStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class NavigatorFactory implements Factory<FullPlayerLauncher> {
    private final Provider<Fragment> fragmentProvider;
    private final Provider<PlaybackStateManager> playbackStateManagerProvider;

    public NavigatorFactory(
            Provider<Fragment> fragmentProvider,
            Provider<PlaybackStateManager> playbackStateManagerProvider
    ) {
        this.fragmentProvider = fragmentProvider;
        this.playbackStateManagerProvider = playbackStateManagerProvider;
    }

    public static NavigatorFactory create(
            Provider<Fragment> fragmentProvider,
            Provider<PlaybackStateManager> playbackStateManagerProvider
    ) {
        return new NavigatorFactory(fragmentProvider, playbackStateManagerProvider);
    }

    /**
     * Static path for callers that already hold both arguments; get() also goes through it.
     */
    public static FullPlayerLauncher provideNavigator(Fragment fragment, PlaybackStateManager playbackStateManager
    ) {
        // A null result from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(PresenterModule.INSTANCE.createPresenter(fragment, playbackStateManager));
    }

    @Override
    public FullPlayerLauncher get() {
        // Nothing here caches the result, so each call resolves both providers and builds a new
        // launcher.
        return provideNavigator(fragmentProvider.get(), playbackStateManagerProvider.get());
    }
}
