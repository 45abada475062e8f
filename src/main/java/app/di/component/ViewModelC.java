/*
 * Builds the view models annotated @HiltViewModel. KEYS lists their class names, and
 * getHiltViewModelMap() maps each of the same names to a provider. Through
 * ViewModelFactoriesEntryPoint, HiltViewModelFactory reads that map from a component made by
 * Builder, which must first receive the view model's SavedStateHandle and ViewModelLifecycle. Each
 * provider constructs its view model from providers held by the singleton component, so the view
 * model is new on every get() while its dependencies are whatever singletonC's providers return.
 */
package app.di.component;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import net.bravatec.livephish.ui.browse.BrowseViewModel;
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewViewModel;
import net.bravatec.livephish.ui.home.HomeViewModel;

/**
 * One per @HiltViewModel instance. A part adds its view model twice: its class name to KEYS and
 * its provider (through the view model's generated factory) to getHiltViewModelMap().
 */
public final class ViewModelC implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /** Class names of the view models this component creates. */
    static final Set<String> KEYS = new HashSet<>(Arrays.asList(
            "net.bravatec.livephish.ui.common.release.reviews.add.AddReviewViewModel",
            "net.bravatec.livephish.ui.home.HomeViewModel",
            "net.bravatec.livephish.ui.home.topSongs.TopSongsViewModel",
            "net.bravatec.livephish.ui.browse.BrowseViewModel",
            "net.bravatec.livephish.ui.watch.root.WatchViewModel",
            app.stash.di.MyStashViewModelKeySetProvider.provideKeySet(),
            "net.bravatec.livephish.ui.activity.onboarding.OnboardingViewModel",
            "net.bravatec.livephish.ui.stash.webcasts.WebcastsViewModel",
            "net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel",
            app.queue.di.QueueViewModelKeySetProvider.provideKeySet(),
            app.tracklist2.ViewModelKeySetProvider.keySet()));

    /**
     * singletonC is the source of every dependency in getHiltViewModelMap(). activityRetainedC is
     * the enclosing component passed in by Builder, and the two fields after it are the
     * per-view-model values that Builder insists on.
     */
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final SavedStateHandle savedStateHandle;
    final ViewModelLifecycle viewModelLifecycle;

    /**
     * Package-private, so a component is made through Builder.build(), which passes both
     * per-instance values only after checking them for null.
     */
    ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedC,
            SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Each call fills a new HashMap. The lambdas capture only singletonC, so filling the map
     * constructs no view model. A provider builds a fresh instance and fetches its dependencies
     * only when its get() is called, and a second get() on the same provider builds a second
     * instance.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys must equal the names in KEYS, since both describe the same classes. Some keys come
        // from provider methods that are called both here and in KEYS, which keeps the two in
        // step. A repeated key would keep only the last provider put under it.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // screens: the review form of a release
        map.put("net.bravatec.livephish.ui.common.release.reviews.add.AddReviewViewModel", () -> new AddReviewViewModel(
                singletonC.connectivityMonitor.get(), (Application) singletonC.applicationContext.get(),
                singletonC.offline.volleyUserTokenProvider.get()));
        // home: the Home feed
        map.put("net.bravatec.livephish.ui.home.HomeViewModel", () -> new HomeViewModel(
                singletonC.home.getHomeDataUseCase.get(), singletonC.home.performanceMonitor.get(),
                singletonC.connectivityMonitor.get()));
        // home: the full list of top songs
        map.put("net.bravatec.livephish.ui.home.topSongs.TopSongsViewModel", () -> new net.bravatec.livephish.ui.home.topSongs.TopSongsViewModel(
                singletonC.connectivityMonitor.get(), app.factories.TopSongsUseCaseFactory.create(singletonC.home.catalogApi).get()));
        // browse: the Browse tab's search and its history
        map.put("net.bravatec.livephish.ui.browse.BrowseViewModel", () -> new BrowseViewModel(
                (Application) singletonC.applicationContext.get(), singletonC.userPreferences.get(),
                singletonC.offline.catalogRepository.get(), singletonC.connectivityMonitor.get()));
        // start: the Watch tab (recently added videos, artists with videos)
        map.put("net.bravatec.livephish.ui.watch.root.WatchViewModel", () -> watch.root.WatchViewModelFactory.newInstance(
                new watch.usecase.GetWatchDataUseCase(new watch.usecase.GetRecentlyAddedUseCase(
                        singletonC.offline.playbackPermissionsSource.get(), singletonC.home.mostPopularApi.get()),
                        singletonC.getBrowseArtistsUseCase.get()),
                singletonC.stash.performanceMonitor.get(), singletonC.connectivityMonitor.get()));
        // stash: the My Stash tab
        map.put(app.stash.di.MyStashViewModelKeySetProvider.provideKeySet(), () -> app.stash.di.MyStashViewModelFactory.newInstance(
                singletonC.stash.getMyStashDataUseCase.get(), singletonC.billing.subscriptionProvider.get(),
                singletonC.offline.offlineLibraryManager.get(), singletonC.offline.catalogRepository.get(),
                singletonC.stash.performanceMonitor.get(), singletonC.connectivityMonitor.get()));
        // account: sign-in and sign-up through the identity provider
        map.put("net.bravatec.livephish.ui.activity.onboarding.OnboardingViewModel", () ->
                new net.bravatec.livephish.ui.activity.onboarding.OnboardingViewModel(singletonC.backend.authorizationService.get()));
        // stash: the webcasts of the listener's stash
        map.put("net.bravatec.livephish.ui.stash.webcasts.WebcastsViewModel", () ->
                new net.bravatec.livephish.ui.stash.webcasts.WebcastsViewModel(
                        singletonC.stash.getWebcastsUseCase.get(), singletonC.connectivityMonitor.get()));
        // playlists: the user's playlists and the play queue
        map.put("net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel", () ->
                new net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel(singletonC.offline.catalogRepository.get(),
                        singletonC.offline.offlineLibraryManager.get(), singletonC.connectivityMonitor.get()));
        // PlaylistBindings.queueViewModel assembles the queue's view model from the whole
        // singleton component instead of from providers picked out here. Its key comes from the
        // same method that adds the name to KEYS.
        map.put(app.queue.di.QueueViewModelKeySetProvider.provideKeySet(), () -> PlaylistBindings.queueViewModel(singletonC));
        // players: the queue sheet
        map.put(app.tracklist2.ViewModelKeySetProvider.keySet(), () -> app.tracklist2.TrackListViewModel_Factory.newInstance(
                singletonC.playback.connectivityMonitor.get(), singletonC.playback.playerControl.get(),
                singletonC.playback.activeContainerProvider.get(),
                new trackstate.TrackStateProvider(singletonC.playback.playerControl.get(), singletonC.playback.retryStateManager.get()),
                singletonC.offline.offlineLibraryManager.get(), singletonC.offline.trackQueueStore.get()));
        // Returning the map has built nothing yet; only a provider whose get() is called
        // constructs a view model.
        return map;
    }

    /**
     * Collects the two per-view-model inputs. singletonC and activityRetainedC are fixed when the
     * builder is made. savedStateHandle and viewModelLifecycle start as null and are set through
     * the fluent setters, each of which returns this for chaining.
     */
    static final class Builder implements ViewModelComponentBuilder {
        private final SingletonC singletonC;
        private final ActivityRetainedC activityRetainedC;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        Builder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Throws NullPointerException at once on a null handle, so the call that passes null
            // fails, not build().
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Follows the same null rule as savedStateHandle(...).
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Checks both values again because a setter may never have been called. For example, a
            // builder given a lifecycle but no handle throws NullPointerException here instead of
            // producing a component whose savedStateHandle is null.
            return new ViewModelC(singletonC, activityRetainedC,
                    Preconditions.checkNotNull(savedStateHandle), Preconditions.checkNotNull(viewModelLifecycle));
        }
    }
}
