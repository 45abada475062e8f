/*
 * Builds a MiniPlayerViewModelFactory from seven playback, state and connectivity dependencies.
 * Each dependency arrives as a Provider stored at construction. get() resolves all seven and
 * passes them to newInstance, which calls the MiniPlayerViewModelFactory constructor. The static
 * create and newInstance mirror the constructor and get() for callers that already hold the
 * providers or the values.
 */
package app.player.mini;

import app.playback.state2.PlaybackStateManager;
import app.playback.core.PlayerControl;
import app.playback.media.SkipAvailability;
import app.playback.state2.RetryStateManager;
import app.util.ConnectivityMonitor;
import playback.wrapper.ActiveContainerProvider;
import playback.wrapper.PlaybackManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks this binding as unscoped, which matches get() building a new
 * factory each time.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaybackViewModelFactoryFactory implements Factory<MiniPlayerViewModelFactory> {
    private final Provider<PlayerControl> playbackManagerProvider;
    private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;
    private final Provider<ActiveContainerProvider> activeContainerProvider;
    private final Provider<SkipAvailability> allowedActionsManagerProvider;
    private final Provider<PlaybackStateManager> playbackStateManagerProvider;
    private final Provider<RetryStateManager> retryStateManagerProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get()
     * runs.
     */
    public PlaybackViewModelFactoryFactory(
            Provider<PlayerControl> playbackManagerProvider,
            Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
            Provider<ActiveContainerProvider> activeContainerProvider,
            Provider<SkipAvailability> allowedActionsManagerProvider,
            Provider<PlaybackStateManager> playbackStateManagerProvider,
            Provider<RetryStateManager> retryStateManagerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider
    ) {
        this.playbackManagerProvider = playbackManagerProvider;
        this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
        this.activeContainerProvider = activeContainerProvider;
        this.allowedActionsManagerProvider = allowedActionsManagerProvider;
        this.playbackStateManagerProvider = playbackStateManagerProvider;
        this.retryStateManagerProvider = retryStateManagerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    /**
     * Same as the constructor, exposed as a static factory that takes the providers in the same
     * order.
     */
    public static PlaybackViewModelFactoryFactory create(
            Provider<PlayerControl> playbackManagerProvider,
            Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
            Provider<ActiveContainerProvider> activeContainerProvider,
            Provider<SkipAvailability> allowedActionsManagerProvider,
            Provider<PlaybackStateManager> playbackStateManagerProvider,
            Provider<RetryStateManager> retryStateManagerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider
    ) {
        return new PlaybackViewModelFactoryFactory(
                playbackManagerProvider,
                playbackManagerWrapperProvider,
                activeContainerProvider,
                allowedActionsManagerProvider,
                playbackStateManagerProvider,
                retryStateManagerProvider,
                connectivityMonitorProvider
        );
    }

    /**
     * Takes resolved values rather than providers and passes them by position, so this parameter
     * order must follow the MiniPlayerViewModelFactory constructor's.
     */
    public static MiniPlayerViewModelFactory newInstance(
            PlayerControl playbackManager,
            PlaybackManagerWrapper playbackManagerWrapper,
            ActiveContainerProvider activeContainer,
            SkipAvailability allowedActionsManager,
            PlaybackStateManager stateManager,
            RetryStateManager retryStateManager,
            ConnectivityMonitor connectivityMonitor
    ) {
        // No caching and no null check: each call returns a distinct factory built from exactly
        // the arguments given.
        return new MiniPlayerViewModelFactory(
                playbackManager,
                playbackManagerWrapper,
                activeContainer,
                allowedActionsManager,
                stateManager,
                retryStateManager,
                connectivityMonitor
        );
    }

    @Override
    public MiniPlayerViewModelFactory get() {
        // Resolves the providers in field order on every call, so two calls give two factory
        // instances; whether the inner dependencies are shared depends on each provider.
        return newInstance(
                playbackManagerProvider.get(),
                playbackManagerWrapperProvider.get(),
                activeContainerProvider.get(),
                allowedActionsManagerProvider.get(),
                playbackStateManagerProvider.get(),
                retryStateManagerProvider.get(),
                connectivityMonitorProvider.get());
    }
}
