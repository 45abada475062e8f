package app.di.component;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import app.account.ContainerApi;
import app.lifecycle.ActivityCountListener;
import app.releases.DefaultReleasesService;
import app.releases.ReleasesApi;
import app.search.ArtistSearchService;
import app.sorting.GetArtistVideosUseCase;
import app.sorting.GetArtistVideosUseCaseFactory;
import app.util.ConnectivityMonitor;
import watch.usecase.GetBrowseArtistsUseCase;
import app.lifecycle.ActivityLifecycleTracker;
import app.lifecycle.LifecycleModule;
import app.preferences.LastUserKeyProvider;
import app.preferences.AudioSettingsStorage;
import app.preferences.UserPreferences;
import app.subscription.SubscriptionRestorer;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.LivePhishApplication;
import storage.prefs2.SharedPreferenceStorageManager;
import storage.prefs2.StorageManager;

/**
 * The application (singleton) component, written by hand in the shape Hilt generates it. Every
 * scoped binding is a DoubleCheck provider field; unscoped bindings are plain provider fields.
 * Providers call the first commit's generated factories where they exist, else the module's
 * provides method. Child components: ActivityRetainedC, ActivityC, FragmentC, ViewC,
 * ViewWithFragmentC, ViewModelC, ServiceC. README ("Dependency injection") says where a part adds
 * its bindings and entry points.
 */
public final class SingletonC implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        database.AppDatabase,
        di.AppComponent,
        app.entrypoint.ApiProvider,
        playerwidget2.PlayableItem {

    private Application application;

    public SingletonC(Application application) {
        this.application = application;
    }

    static <T> Provider<T> scoped(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    // ---- start: application, lifecycle ----

    /** The @ApplicationContext Context. */
    final Provider<Context> applicationContext = () -> this.application;

    final Provider<ActivityCountListener> activityCountListener = scoped(() ->
            Preconditions.checkNotNullFromProvides(LifecycleModule.INSTANCE.provideActivityCountListener(this.application)));

    final Provider<SubscriptionRestorer> subscriptionRestorer = scoped(SubscriptionRestorer::new);

    /** The @ApplicationScopeQualifier CoroutineScope (CoroutineScopeModule). */
    public final Provider<kotlinx.coroutines.CoroutineScope> applicationScope = scoped(app.di5.ApplicationScopeFactory.create());

    final Provider<ActivityLifecycleTracker> activityLifecycleTracker = scoped(() ->
            Preconditions.checkNotNullFromProvides(LifecycleModule.INSTANCE.provideLifecycleTracker(
                    this.activityCountListener.get(), this.subscriptionRestorer.get())));

    public void injectApplication(LivePhishApplication instance) {
        instance.activityLifecycleTracker = activityLifecycleTracker.get();
    }

    // ---- backend: configuration, token flow, OkHttp clients, Retrofit sessions ----

    public final BackendBindings backend = new BackendBindings(this);

    // ---- storage: the signed-in user's preferences (StorageModule.provideStorageD) ----

    public final Provider<StorageManager> storageManager = scoped(() -> new SharedPreferenceStorageManager(this.application));

    public final Provider<UserPreferences> userPreferences = scoped(() ->
            new UserPreferences(storageManager.get(), new LastUserKeyProvider(storageManager.get())));

    public final Provider<AudioSettingsStorage> audioSettingsStorage = scoped(() ->
            new AudioSettingsStorage(storageManager.get(), new LastUserKeyProvider(storageManager.get())));

    // ---- billing: subscriptions database, storage, provider, API, SubscriptionManager2 ----

    public final BillingBindings billing = new BillingBindings(this);

    // ---- playback: queue, service connector, cast client, playback manager ----

    public final PlaybackBindings playback = new PlaybackBindings(this);

    // ---- screens: network state, catalogue services and use cases ----

    /** The one monitor, held by the playback bindings. */
    public final Provider<ConnectivityMonitor> connectivityMonitor = () -> playback.connectivityMonitor.get();

    // ---- start: sign-in, session, legacy token ----

    public final StartBindings start = new StartBindings(this);

    final Provider<ArtistSearchService> artistSearchService = scoped(() ->
            new DefaultReleasesService(backend.regularCatalogSession.get().create(ReleasesApi.class)));

    /** The catalogue's legacy query-string calls (RepositoryModule's CatalogRepository) that the Watch tab and the video player make. */
    final Provider<ContainerApi> containerApi = scoped(() -> new app.api.client.CatalogRepository(
            backend.regularCatalogSession.get().newBuilder()
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build()
                    .create(app.network.api.CatalogService.class)));

    // ---- video: the SVOD stream links (RepositoryModule's PlaybackRepository) ----

    public final Provider<app.account.ServerTimeHolder> serverTimeHolder = scoped(app.account.ServerTimeHolder::new);

    public final Provider<app.account.PlaybackRepository> playbackRepository = scoped(() -> new app.api.client.PlaybackUrlProvider(
            backend.regularCatalogSession.get().newBuilder()
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build()
                    .create(app.network.api.PlaybackService.class),
            billing.subscriptionProvider.get(), userPreferences.get(), serverTimeHolder.get()));

    public final Provider<GetBrowseArtistsUseCase> getBrowseArtistsUseCase = () -> new GetBrowseArtistsUseCase(containerApi.get());

    public final Provider<GetArtistVideosUseCase> getArtistVideosUseCase = GetArtistVideosUseCaseFactory.create(artistSearchService);

    // ---- analytics: AnalyticsFacade and its sinks, SVOD reports ----

    public final AnalyticsBindings analytics = new AnalyticsBindings(this);

    // ---- offline: legacy token, playback policy, cipher, offline library, catalogue repository ----

    public final OfflineBindings offline = new OfflineBindings(this);

    // ---- home: the Home feed's and the view-all grid's catalogue services and use cases ----

    public final HomeBindings home = new HomeBindings(this);

    // ---- stash: My Stash use cases, screen load monitor ----

    public final StashBindings stash = new StashBindings(this);

    /** The playlists content provider's entry point. */
    @Override
    public OfflineLibraryManager getOfflineLibraryManager() {
        return offline.offlineLibraryManager.get();
    }

    /** The playlist download worker's entry point. */
    @Override
    public net.bravatec.livephish.core.Repository repository() {
        return offline.repository.get();
    }

    @Override
    public prefs.Settings settings() {
        return new prefs.Settings(application);
    }

    // ---- entry points of the parts ----

    /** The Cast options provider's receiver app id (playback). */
    @Override
    public cast.CastConfig provideApi() {
        return playback.castConfig.get();
    }

    /** The home-screen widget provider's injector (playback). */
    @Override
    public void injectWidgetProvider(net.bravatec.player_widget.PlaybackWidgetProvider provider) {
        provider.widgetUpdater = playback.widgetUpdater.get();
        provider.playbackStateSource = playback.widgetStateProvider.get();
    }

    // ---- Hilt plumbing ----

    /** No module disables Hilt's fragment getContext() fix. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    // ---- child component builders ----

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedC(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceC(SingletonC.this, Preconditions.checkNotNull(service));
            }
        };
    }
}
