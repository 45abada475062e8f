package app.di.component;

import android.view.View;

import app.navigation.BrowseFragmentComponent;
import app.navigation.tabs.TabHeaderBinder;
import app.sorting.ArtistVideosAssistedFactoryImpl;
import app.sorting.ArtistVideosDelegateFactory;
import app.sorting.BrowseVideosViewModelAssistedFactory;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import java.lang.ref.WeakReference;
import javax.inject.Provider;
import net.bravatec.livephish.ui.browse.BrowseFragment;
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewFragment;
import reviews.ReviewAddFragmentComponent;
import releasedetails.ReleaseDetailsEndlessFragment;
import releasedetails.ReleaseDetailsEndlessFragmentComponent;
import app.download.DownloadDialog;
import app.download.DownloadDialogComponent;

/**
 * One per Hilt fragment. The fragments' injector interfaces (TabContainerComponent,
 * HomeFragmentComponent, ...) are implemented here.
 */
public final class FragmentC implements FragmentComponent, GeneratedComponent, ReviewAddFragmentComponent,
        app.navigation.tabs.TabContainerComponent, purchase.proposal.ProposalDialogInjector, watch.root.WatchFragmentInjector,
        ReleaseDetailsEndlessFragmentComponent, app.release2.ReleaseDetailsComponent, DownloadDialogComponent,
        BrowseFragmentComponent, ui.home.navigation.HomeFragmentComponent, topsongs.TopSongsFragmentComponent,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint,
        app.purchase.SubscriptionsInjector, app.purchase.ChangeSubscriptionPlanInjector,
        app.stash.di.MyStashFragmentComponent, app.sorting.BrowseVideosInjector, app.barcodescanner.BarcodeScannerFragmentInjector,
        webcasts.WebcastsFragmentInjector, webcast.WebcastDetailsInjector,
        app.player.mini.MiniPlayerFragmentComponent, fullscreenplayer.FullScreenPlayerFragmentInjector,
        app.tracklist2.TrackListFragmentInjector,
        app.playlist.PlaylistDetailsComponent, app.editplaylist.EditPlaylistComponent, app.stash.addToPlaylist.AddToPlaylistInjector,
        fragments.hilt.SettingsFragmentSubcomponent,
        app.browse.di.BrowseByFragmentComponent, app.browse.releases.BrowseReleasesComponent, browse.BrowseFragmentComponent,
        playlists.PlaylistsFragmentInjector, app.queue.di.QueueFragmentInjector {

    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final ActivityC activityC;
    private Fragment fragment;

    FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activityC = activityC;
        this.fragment = fragment;
        this.release = new ReleaseBindings(this);
        this.playlists = new PlaylistBindings(this);
        this.browse = new BrowseBindings(this);
    }

    final Provider<Fragment> fragmentProvider = () -> this.fragment;

    // ---- fragment bindings of the parts ----

    // screens: an artist's videos
    final Provider<BrowseVideosViewModelAssistedFactory> browseVideosViewModelFactory = this::browseVideosViewModelFactory;

    private BrowseVideosViewModelAssistedFactory browseVideosViewModelFactory() {
        return ArtistVideosAssistedFactoryImpl.create(
                ArtistVideosDelegateFactory.create(singletonC.getArtistVideosUseCase, singletonC.connectivityMonitor)).get();
    }

    // release: the release pager, its page and the download dialog (built once the parents are set)
    final ReleaseBindings release;

    // playlists: a playlist's details, its edit screen, add to playlist (built once the parents are set)
    final PlaylistBindings playlists;

    // browse: the browse-by lists, the releases grid and the song letters list
    final BrowseBindings browse;

    // browse: the tab header (title and settings button) of a tab's root screen
    final Provider<TabHeaderBinder> tabHeaderBinder = () -> new TabHeaderBinder(new WeakReference<>(fragment));

    // home: PlaybackServiceModule.provideMediaPlaybackService, fragment-scoped
    final Provider<app.playback7.PlaybackLauncher> playbackLauncher = SingletonC.scoped(this::playbackLauncher);

    private app.playback7.PlaybackLauncher playbackLauncher() {
        return new app.playback7.PlaybackLauncher(singletonC.applicationContext.get(), activityC.playbackManagerWrapper.get(),
                singletonC.offline.catalogRepository.get(), singletonC.playback.radioManager.get(),
                singletonC.playback.audioStartPerformanceMonitor.get());
    }

    // players: the mini player's launcher of the full player and the full player's navigator
    // (PresenterModule, FullScreenPlayerNavigatorModule), fragment-scoped
    final Provider<app.player.mini.FullPlayerLauncher> fullPlayerLauncher = SingletonC.scoped(this::fullPlayerLauncher);

    private app.player.mini.FullPlayerLauncher fullPlayerLauncher() {
        return app.player.mini.NavigatorFactory.create(fragmentProvider, singletonC.playback.playbackStateManager).get();
    }

    final Provider<fullscreenplayer.FullScreenPlayerNavigator> fullScreenPlayerNavigator = SingletonC.scoped(() ->
            fullscreenplayer.NavigatorFactory.create(fragmentProvider).get());

    // ---- injectors ----

    // players: the mini player over MainActivity's tabs
    @Override
    public void inject(app.player.mini.MiniPlayerFragment fragment) {
        PlaybackBindings playback = singletonC.playback;
        app.player.mini.MiniPlayerMembersInjector.create(fullPlayerLauncher, playback.playerControl,
                app.player.mini.PlaybackViewModelFactoryFactory.create(playback.playerControl,
                        activityC.playbackManagerWrapper, playback.activeContainerProvider, playback.skipAvailability,
                        playback.playbackStateManager, playback.retryStateManager, playback.connectivityMonitor))
                .injectMembers(fragment);
    }

    // players: the full-screen player (its cast button opens NetworkModule's dialog factory: the app's picker)
    @Override
    public void injectMembers(fullscreenplayer.FullPlayerFragment fragment) {
        PlaybackBindings playback = singletonC.playback;
        fullscreenplayer.FullScreenPlayerFragmentMembersInjector.create(
                fullscreenplayer.FullScreenPlayerViewModelFactory2.create(playback.playerControl,
                        activityC.playbackManagerWrapper, playback.connectivityMonitor, playback.skipAvailability,
                        playback.playbackStateManager, playback.castController, playback.retryStateManager),
                playback.playerControl, fullScreenPlayerNavigator, singletonC.billing.subscriptionProvider,
                playback.playbackStateManager, activityC.shareService, playback.mediaItemConverter,
                app.di5.DefaultSettingsFactory.create())
                .injectMembers(fragment);
    }

    // players: the queue sheet of the full-screen player
    @Override
    public void injectFragment2(net.bravatec.livephish.ui.player.list.TrackListFragment fragment) {
        app.tracklist2.TrackListFragment_MembersInjector.create(singletonC.billing.subscriptionProvider,
                activityC.shareService, activityC.ratePromptTrigger, singletonC.playback.connectivityMonitor,
                fullScreenPlayerNavigator).injectMembers(fragment);
    }

    // start: the subscribe proposal over MainActivity
    @Override
    public void injectProposalDialog(purchase.proposal.ProposalDialog dialog) {
        purchase.proposal.ProposalDialogMembersInjector.create(singletonC.billing.subscriptionProvider, singletonC.userPreferences)
                .injectMembers(dialog);
    }

    // start: the Watch tab's root, its header and its navigator
    @Override
    public void injectWatchFragment(net.bravatec.livephish.ui.watch.root.WatchFragment fragment) {
        watch.root.WatchFragmentMembersInjector.create(tabHeaderBinder,
                watch.root.WatchNavigatorFactory.create(fragmentProvider, activityC.start.webcastDetailsProvider),
                singletonC.billing.subscriptionProvider).injectMembers(fragment);
    }

    // start: one bottom tab's container with its own router
    @Override
    public void injectTabContainer(app.navigation.tabs.TabContainerFragment fragment) {
        activityC.start.injectTabContainer(fragment, this);
    }

    @Override
    public void inject(ReleaseDetailsEndlessFragment fragment) {
        release.inject(fragment);
    }

    @Override
    public void inject(app.release2.ReleaseDetailsFragment fragment) {
        release.inject(fragment);
    }

    @Override
    public void inject3(DownloadDialog dialog) {
        release.inject(dialog);
    }

    /** The Browse tab: its header and its navigator (the catalogue screens it opens). */
    @Override
    public void inject(BrowseFragment fragment) {
        fragment.tabHeaderHelper = tabHeaderBinder.get();
        fragment.navigator = browse.navigator.get();
    }

    /** Browse by artist, song letters, tour or year: the list of one mode. */
    @Override
    public void injectFragment(app.browse.di.BrowseByFragment fragment) {
        browse.inject(fragment);
    }

    /** The releases of an artist, song, tour, year or album, or of a search. */
    @Override
    public void inject4(app.browse.releases.BrowseReleasesFragment fragment) {
        browse.inject(fragment);
    }

    /** The songs of one letter group. */
    @Override
    public void injectFragment(browse.FirstLettersListFragment fragment) {
        browse.inject(fragment);
    }

    /**
     * The Home tab: its header, the subscription state of its trial banner, the radio, the
     * playback launcher of its top songs shelf and its navigator (DefaultHomeNavigator over the
     * activity's routers).
     */
    @Override
    public void inject(net.bravatec.livephish.ui.home.HomeFragment fragment) {
        fragment.tabHeaderHelper = tabHeaderBinder.get();
        fragment.subscriptionProvider = singletonC.billing.subscriptionProvider.get();
        fragment.radioManager = singletonC.playback.radioManager.get();
        fragment.playbackLauncher = playbackLauncher.get();
        fragment.navigator = ui.home.navigation.HomeNavigatorModule.INSTANCE.provideHomeNavigator(fragment,
                activityC.start.webcastDetailsProvider.get());
    }

    /** Top songs: a tap plays the list through the playback launcher. */
    @Override
    public void inject(net.bravatec.livephish.ui.home.topSongs.TopSongsFragment fragment) {
        fragment.playbackLauncher = playbackLauncher.get();
        fragment.subscriptionProvider = singletonC.billing.subscriptionProvider.get();
    }

    /** An artist's videos (from the Watch tab's artists row): the Watch tab's navigator opens their releases. */
    @Override
    public void inject(app.sorting.BrowseVideosFragment fragment) {
        app.sorting.BrowseVideosMembersInjector.create(browseVideosViewModelFactory,
                watch.root.WatchNavigatorFactory.create(fragmentProvider, activityC.start.webcastDetailsProvider)).injectMembers(fragment);
    }

    /** The review form takes everything from its view model. */
    @Override
    public void inject(AddReviewFragment fragment) {
    }

    // billing: the plans screen and the change-plan dialog share one presenter type, new for each
    final Provider<app.purchase.ChangeSubscriptionPlanPresenter> changeSubscriptionPlanPresenter = this::changeSubscriptionPlanPresenter;

    private app.purchase.ChangeSubscriptionPlanPresenter changeSubscriptionPlanPresenter() {
        return app.purchase.PurchasePresenterFactory.create(singletonC.billing.billingManagerWrapper,
                singletonC.offline.accessibleContainersCache).get();
    }

    @Override
    public void inject(app.purchase.SubscriptionFragment fragment) {
        app.purchase.SubscriptionsPresenterInjector.create(changeSubscriptionPlanPresenter).injectMembers(fragment);
    }

    @Override
    public void inject(app.purchase.ChangeSubscriptionPlanDialogFragment fragment) {
        app.purchase.ChangeSubscriptionPlanPresenterInjector.create(changeSubscriptionPlanPresenter).injectMembers(fragment);
    }

    // account: Settings (account and plan, switches, sizes, version; log out, delete account),
    // filled with the holders' singletons
    @Override
    public void inject(fragments.hilt.SettingsFragment fragment) {
        fragments.hilt.SettingsFragment_MembersInjector.create(singletonC.offline.catalogRepository, playbackLauncher,
                singletonC.analytics.analyticsFacade, singletonC.billing.subscriptionProvider, singletonC.connectivityMonitor,
                singletonC.backend.logoutHandler, singletonC.start.analyticsTracker, singletonC.billing.billingManagerWrapper,
                singletonC.audioSettingsStorage, singletonC.offline.volleyUserTokenProvider, singletonC.billing.subscriptionProvider,
                singletonC.billing.subscriptionManager, singletonC.offline.accessibleContainersCache, singletonC.userPreferences,
                singletonC.backend.accountRepository, singletonC.connectivityMonitor, activityC.start.webcastDetailsProvider,
                singletonC.offline.offlineLibraryManager).injectMembers(fragment);
    }

    // ---- Hilt plumbing ----

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentComponentBuilder() {
            private View view;

            @Override
            public ViewWithFragmentComponentBuilder view(View view) {
                this.view = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ViewWithFragmentComponent build() {
                return new ViewWithFragmentC(FragmentC.this, Preconditions.checkNotNull(view));
            }
        };
    }

    // stash: the My Stash screens' router (FragmentRouterModule, fragment-scoped)
    final Provider<app.stash.di.FragmentRouterContract> myStashNavigator = SingletonC.scoped(this::myStashNavigator);

    private app.stash.di.FragmentRouterContract myStashNavigator() {
        return app.stash.di.MyStashNavigatorFactory.newInstance(fragment, activityC.start.webcastDetailsProvider.get());
    }

    // stash: the My Stash tab
    @Override
    public void injectFragment(net.bravatec.livephish.ui.stash.StashFragment fragment) {
        app.stash.di.MyStashFragmentMembersInjector.create(tabHeaderBinder, myStashNavigator,
                singletonC.billing.subscriptionProvider, playbackLauncher).injectMembers(fragment);
    }

    // stash: the webcasts of the stash
    @Override
    public void inject(net.bravatec.livephish.ui.stash.webcasts.WebcastsFragment fragment) {
        fragment.navigator = myStashNavigator.get();
    }

    // stash: one webcast's details (its view model from StashBindings' assisted factory)
    @Override
    public void inject(webcast.WebcastDetailsFragment fragment) {
        webcast.WebcastDetailsFragmentMembersInjector.create(myStashNavigator, activityC.shareService,
                singletonC.stash.webcastDetailsViewModelFactory).injectMembers(fragment);
    }

    // stash: the barcode scanner, its view model built by its factory; the navigator hands the
    // redeemed show back to MainActivity through the fragment's router
    @Override
    public void injectFragment(app.barcodescanner.BarcodeScannerFragment fragment) {
        app.barcodescanner.BarcodeScannerFragment_MembersInjector.create(app.barcodescanner.BarcodeScannerViewModel_Factory.create(
                singletonC.offline.catalogRepository, singletonC.stash.showRedemptionRepository,
                () -> new app.barcodescanner.WeakFragmentHolder(new WeakReference<>(fragment)),
                singletonC.analytics.analyticsFacade, singletonC.start.permissionManager, singletonC.connectivityMonitor,
                singletonC.billing.subscriptionManager, singletonC.userPreferences,
                singletonC.offline.accessibleContainersCache, singletonC.start.analyticsTracker)).injectMembers(fragment);
    }

    // playlists: a playlist's details and edit screens and add to playlist (PlaylistBindings)
    @Override
    public void inject(app.playlist.PlaylistDetailsFragment fragment) {
        playlists.inject(fragment);
        fragment.navigator = myStashNavigator.get();
    }

    @Override
    public void injectEditPlaylistFragment(app.editplaylist.EditPlaylistFragment fragment) {
        playlists.inject(fragment);
        fragment.navigator = myStashNavigator.get();
    }

    @Override
    public void injectFragment(app.stash.addToPlaylist.AddToPlaylistFragment fragment) {
        playlists.inject(fragment);
    }

    @Override
    public void inject(net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment fragment) {
        playlists.inject(fragment);
        fragment.navigator = myStashNavigator.get();
    }

    @Override
    public void inject(net.bravatec.livephish.ui.stash.queue.QueueFragment fragment) {
        playlists.inject(fragment);
        fragment.navigator = myStashNavigator.get();
    }
}
