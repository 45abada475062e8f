/*
 * Adapts AddTracksOperationFactory to the TrackListFactoryProvider interface. createFactory
 * forwards the ids unchanged, and create wraps a single adapter in InstanceFactory, so every get()
 * on the returned Provider yields that same adapter.
 */
package app.stash.addToPlaylist;

import dagger.internal.InstanceFactory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated()
public final class DelegatingAddToPlaylistViewModelFactory implements TrackListFactoryProvider {

    private final AddTracksOperationFactory delegateFactory;

    /**
     * Package-private, so outside this package an instance can be obtained only through create.
     */
    DelegatingAddToPlaylistViewModelFactory(AddTracksOperationFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TrackViewModelFactory createFactory(String[] trackIds) {
        return this.delegateFactory.createOperation(trackIds);
    }

    public static Provider<TrackListFactoryProvider> create(
            AddTracksOperationFactory delegateFactory) {
        return InstanceFactory
                .create(new DelegatingAddToPlaylistViewModelFactory(delegateFactory));
    }
}
