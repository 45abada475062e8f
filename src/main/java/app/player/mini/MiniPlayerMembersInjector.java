/*
 * Fills the three injected fields of a MiniPlayerFragment from providers. The constructor or
 * create stores one provider per field. injectMembers pulls a value from each provider and writes
 * it through the static inject methods, which can also be called on their own to set a single
 * field.
 */
package app.player.mini;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.playback.core.PlayerControl;

@DaggerGenerated
@QualifierMetadata
public final class MiniPlayerMembersInjector implements MembersInjector<MiniPlayerFragment> {
    private final Provider<FullPlayerLauncher> navigatorProvider;
    private final Provider<PlayerControl> playbackManagerProvider;
    private final Provider<MiniPlayerViewModelFactory> viewModelFactoryProvider;

    public MiniPlayerMembersInjector(
            Provider<FullPlayerLauncher> navigatorProvider,
            Provider<PlayerControl> playbackManagerProvider,
            Provider<MiniPlayerViewModelFactory> viewModelFactoryProvider
    ) {
        this.navigatorProvider = navigatorProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<MiniPlayerFragment> create(
            Provider<FullPlayerLauncher> navigatorProvider,
            Provider<PlayerControl> playbackManagerProvider,
            Provider<MiniPlayerViewModelFactory> viewModelFactoryProvider
    ) {
        return new MiniPlayerMembersInjector(navigatorProvider, playbackManagerProvider, viewModelFactoryProvider);
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.player.mini.MiniPlayerFragment.navigator")
    public static void injectNavigator(MiniPlayerFragment instance, FullPlayerLauncher navigator
    ) {
        // Assigns the field directly, so the field must stay visible to this package.
        instance.navigator = navigator;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.player.mini.MiniPlayerFragment.playbackManager")
    public static void injectPlaybackManager(MiniPlayerFragment instance,
                                             PlayerControl playbackManager
    ) {
        instance.playbackManager = playbackManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.player.mini.MiniPlayerFragment.viewModelFactory")
    public static void injectViewModelFactory(MiniPlayerFragment instance,
                                              MiniPlayerViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(MiniPlayerFragment instance) {
        // Every call asks each provider again, so whether the fragment gets a shared or a fresh
        // instance depends on that provider's binding. Fields are set in this order: navigator,
        // then playback manager, then view model factory.
        injectNavigator(instance, navigatorProvider.get());
        injectPlaybackManager(instance, playbackManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
