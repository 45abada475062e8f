/*
 * Builds AddToPlaylistViewModel instances for Dagger, with all four constructor inputs, including
 * the track id array, supplied by providers rather than by the caller. The static create and
 * newInstance methods let generated code either wire up the providers or pass already-resolved
 * values straight through.
 */
package app.stash.addToPlaylist;

import app.util.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@DaggerGenerated()
@ScopeMetadata
@QualifierMetadata
public final class AddTracksJobFactory implements Factory<AddToPlaylistViewModel> {
    private final Provider<CatalogRepository> coreControllerProvider;

    private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Unlike AddTracksOperationFactory, the track ids here come from the object graph and are not
     * passed in at call time.
     */
    private final Provider<String[]> tracksIdsProvider;

    public AddTracksJobFactory(Provider<CatalogRepository> coreControllerProvider,
                               Provider<OfflineLibraryManager> localPlayListsControllerProvider,
                               Provider<ConnectivityMonitor> connectivityMonitorProvider,
                               Provider<String[]> tracksIdsProvider) {
        this.coreControllerProvider = coreControllerProvider;
        this.localPlayListsControllerProvider = localPlayListsControllerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.tracksIdsProvider = tracksIdsProvider;
    }

    @Override
    public AddToPlaylistViewModel get() {
        // Resolves each provider afresh on every call, in the order repository, offline library
        // manager, connectivity monitor, then ids, and always returns a new view model.
        return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), tracksIdsProvider.get());
    }

    /**
     * Only stores the four providers and resolves none of them; nothing is fetched until get()
     * runs.
     */
    public static AddTracksJobFactory create(Provider<CatalogRepository> coreControllerProvider,
                                             Provider<OfflineLibraryManager> localPlayListsControllerProvider,
                                             Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                             Provider<String[]> tracksIdsProvider) {
        return new AddTracksJobFactory(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, tracksIdsProvider);
    }

    /**
     * Skips the providers altogether, so callers who already hold the dependencies can build the
     * view model directly.
     */
    public static AddToPlaylistViewModel newInstance(CatalogRepository coreController,
                                                     OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
                                                     String[] tracksIds) {
        return new AddToPlaylistViewModel(coreController, localPlayListsController, connectivityMonitor, tracksIds);
    }
}
