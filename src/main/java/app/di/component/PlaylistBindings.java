/*
 * Injects the playlist screens (details, edit, add to playlist), the playlists list and the queue
 * fragment. App-wide objects come from SingletonC's offline, playback and billing holders, and
 * per-screen ones come from FragmentC and its activityC. Each inject method builds the screen's
 * view model factory inside the call from the holders' providers, then hands it to the fragment.
 * queueViewModel is static and needs only SingletonC.
 */
package app.di.component;

import app.editplaylist.EditPlaylistFragment;
import app.editplaylist.EditPlaylistMembersInjector;
import app.editplaylist.PlaylistDelegateFactory;
import app.editplaylist.PlaylistViewModelFactoryImpl;
import app.playlist.DelegatingPlaylistViewModelFactory;
import app.playlist.PlaylistDetailsFragment;
import app.playlist.PlaylistDetailsInjector;
import app.playlist.PlaylistViewModelFactoryDelegate;
import app.stash.addToPlaylist.AddToPlaylistFragmentMembersInjector;
import app.stash.addToPlaylist.AddToPlaylistFragment;
import app.stash.addToPlaylist.AddTracksOperationFactory;
import app.stash.addToPlaylist.DelegatingAddToPlaylistViewModelFactory;
import trackstate.TrackStateProvider;

/**
 * The playlists part's fragment bindings (a playlist's details, its edit screen, add to playlist),
 * the playlists list and the queue, one per FragmentC, over the app-wide singletons of SingletonC's
 * holders. The screens' router (navigator, app.stash.di.FragmentRouter) is set by FragmentC.
 */
final class PlaylistBindings {

    private final FragmentC fragmentC;
    private final SingletonC singletonC;

    /**
     * fragmentC.singletonC is read once here, so it must already be set when FragmentC builds
     * these bindings; a later change to that field is not seen.
     */
    PlaylistBindings(FragmentC fragmentC) {
        this.fragmentC = fragmentC;
        this.singletonC = fragmentC.singletonC;
    }

    void inject(PlaylistDetailsFragment fragment) {
        PlaylistDetailsInjector.injectShareService(fragment, fragmentC.activityC.shareService.get());
        PlaylistDetailsInjector.injectSubscription(fragment, singletonC.billing.subscriptionProvider.get());
        // The delegate takes providers rather than resolved objects; the TrackStateProvider lambda
        // creates a new TrackStateProvider on each get, reading playerControl and
        // retryStateManager at that moment.
        PlaylistDetailsInjector.injectViewModelFactory(fragment, DelegatingPlaylistViewModelFactory.create(
                PlaylistViewModelFactoryDelegate.create(singletonC.offline.catalogRepository,
                        singletonC.offline.offlineLibraryManager, singletonC.connectivityMonitor,
                        fragmentC.playbackLauncher, singletonC.playback.playerControl,
                        () -> new TrackStateProvider(singletonC.playback.playerControl.get(),
                                singletonC.playback.retryStateManager.get()))).get());
    }

    void inject(EditPlaylistFragment fragment) {
        EditPlaylistMembersInjector.injectShareService(fragment, fragmentC.activityC.shareService.get());
        // The edit screen's factory gets only the catalog, offline library and connectivity, none
        // of the playback objects the details screen receives.
        EditPlaylistMembersInjector.injectViewModelFactory(fragment, PlaylistViewModelFactoryImpl.create(
                PlaylistDelegateFactory.create(singletonC.offline.catalogRepository,
                        singletonC.offline.offlineLibraryManager, singletonC.connectivityMonitor)).get());
    }

    void inject(AddToPlaylistFragment fragment) {
        // The injector is built first and then applied with injectMembers, instead of the
        // single-field injector calls used above.
        AddToPlaylistFragmentMembersInjector.create(DelegatingAddToPlaylistViewModelFactory.create(
                AddTracksOperationFactory.create(singletonC.offline.catalogRepository,
                        singletonC.offline.offlineLibraryManager, singletonC.connectivityMonitor)))
                .injectMembers(fragment);
    }

    /** All of the user's playlists; a cover's play button plays the playlist. */
    void inject(net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment fragment) {
        fragment.playContainerManager = fragmentC.playbackLauncher.get();
    }

    void inject(net.bravatec.livephish.ui.stash.queue.QueueFragment fragment) {
        app.queue.di.QueueFragment_MembersInjector.injectPlayContainerManager(fragment, fragmentC.playbackLauncher.get());
        app.queue.di.QueueFragment_MembersInjector.injectShareService(fragment, fragmentC.activityC.shareService.get());
    }

    /** The play queue's view model, over the one queue store of the offline holder. */
    static androidx.lifecycle.ViewModel queueViewModel(SingletonC singletonC) {
        // Each call builds a new view model with a new TrackStateProvider, and reads playerControl
        // twice, once for the view model and once for the TrackStateProvider.
        return app.queue.di.QueueViewModel_Factory.newInstance(singletonC.connectivityMonitor.get(),
                singletonC.offline.trackQueueStore.get(), singletonC.playback.playerControl.get(),
                new TrackStateProvider(singletonC.playback.playerControl.get(), singletonC.playback.retryStateManager.get()));
    }
}
