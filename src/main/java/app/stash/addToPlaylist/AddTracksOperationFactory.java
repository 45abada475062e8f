/*
 * Creates TrackViewModelFactory objects whose three service dependencies come from providers while
 * the track ids come from the caller at creation time. It does not implement Dagger's Factory, and
 * DelegatingAddToPlaylistViewModelFactory reaches it through createOperation.
 */
package app.stash.addToPlaylist;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@DaggerGenerated()
@ScopeMetadata
@QualifierMetadata
public final class AddTracksOperationFactory {
    private final Provider<CatalogRepository> coreControllerProvider;

    private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    public AddTracksOperationFactory(
            Provider<CatalogRepository> coreControllerProvider,
            Provider<OfflineLibraryManager> localPlayListsControllerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        this.coreControllerProvider = coreControllerProvider;
        this.localPlayListsControllerProvider = localPlayListsControllerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    /**
     * Each call resolves all three providers again and builds a new TrackViewModelFactory. The
     * trackIds array is passed on as given, so two calls with different ids yield independent
     * objects that may still share provider-supplied services.
     */
    public TrackViewModelFactory createOperation(String[] trackIds) {
        return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), trackIds);
    }

    public static AddTracksOperationFactory create(
            Provider<CatalogRepository> coreControllerProvider,
            Provider<OfflineLibraryManager> localPlayListsControllerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        // Stores the providers without resolving them, so their get() runs only when
        // createOperation is called.
        return new AddTracksOperationFactory(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider);
    }

    /**
     * Static path that takes resolved dependencies directly and bypasses the providers.
     */
    public static TrackViewModelFactory newInstance(
            CatalogRepository coreController,
            OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
            String[] trackIds) {
        return new TrackViewModelFactory(coreController, localPlayListsController, connectivityMonitor, trackIds);
    }
}
