/*
 * Assembles the application-wide analytics, concurrent-stream, playback-tracking and push objects
 * as Provider fields over a SingletonC, reading the context, HTTP clients, billing and playback
 * groups from it. Most providers are wrapped in SingletonC.scoped; userInfo, svodReportDao and
 * concurrencyEnabled are plain lambdas evaluated on every get. Several managers receive
 * DoubleCheck.lazy wrappers, so their collaborators are built only when the manager first calls
 * get. analyticsFacade ends the chain: it makes sure a FirebaseApp exists and then runs
 * facadeFactory over the sinks above.
 */
package app.di.component;

import app.DalteNixWrapper;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.room.Room;

import analytics.AppsFlyerAnalyticsWrapper;
import analytics.di.AnalyticsInitValues;
import analytics.di.AnalyticsModule;
import analytics.di.AnalyticsServiceFactory;
import analytics.di.AppsFlyerAnalyticsFactory;
import analytics.di.FirebaseAnalyticsFactory;
import analytics.di.PreferenceAnalyticsFactory;
import analytics.di.SolbeLixFactory;
import app.analytics.AnalyticsFacade;
import app.analytics.SessionState;
import app.analytics.SubscriptionStatus;
import app.di3.ConfigModule;
import app.di3.DeepLinkSchemeNameProvider;
import app.di3.SvodAnalyticsApiUrlProvider;
import app.di3.SvodAnalyticsPlatformNameProvider;
import app.prefs.AnalyticsPrefs;
import app.di3.PlaybackTrackerApiUrlProvider;
import app.di3.PlaybackUploadIntervalProvider;
import app.playback.db.PlaybackEntity;
import app.playback.state.PlaybackEntityAdapter;
import app.playback.state.SwitchingPlaybackTracker;
import app.playback.state.SwitchingTrackerInterface;
import app.playback.tracking.TrackingService;
import com.google.gson.GsonBuilder;
import net.bravatec.playbacktracker.db.PlaybackDatabase;
import com.google.firebase.FirebaseApp;
import core.TextProvider;
import dagger.internal.DoubleCheck;
import firebase.AnalyticsSession;
import javax.inject.Provider;
import app.daltenix.DalteNixModule;
import app.di3.ConcurrencyApiUrlProvider;
import app.playback4.ConcurrencyManager;
import app.playback4.NoOpConcurrencyStrategy;
import app.playback4.PlaybackSessionApi;
import app.playback4.ToggleableConcurrencyStrategy;
import app.playback4.WarningPresenter;
import preferences.ConcurrentPlaybackPreference;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import messaging.PushNotifier;
import storage.MarketingStore;
import net.bravatec.analytics.solbeLix.SolbeLixWrapper;
import net.bravatec.analytics.svod.AnalyticsDatabase;
import net.bravatec.livephish.R;
import reports.SvodReportDao;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import svod.SvodAnalyticsManager;
import svod.SvodAnalyticsService;

/**
 * The analytics part's bindings of the application component: AnalyticsFacade and its sinks
 * (Amplitude, Firebase, AppsFlyer, the marketing cloud, SVOD reports), built through the first
 * commit's factories in analytics.di and AnalyticsModule.
 */
public final class AnalyticsBindings {
    /**
     * The field initialisers below run before the constructor assigns this field, which is why
     * every one of them reads it inside a lambda.
     */
    private SingletonC singletonC;

    AnalyticsBindings(SingletonC singletonC) {
        this.singletonC = singletonC;
    }

    /**
     * The cast requires the application context provider to yield the Application object itself.
     */
    private Application application() {
        return (Application) singletonC.applicationContext.get();
    }

    /**
     * The user's subscription tier, read by the facade when asked: the tier of the subscription
     * read once at creation, as RepositoryModule.provideSubscriptionLevelProvider gives it (that
     * module waits in pending/).
     */
    public Provider<SubscriptionStatus> subscriptionStatus = SingletonC.scoped(() -> {
        app.subscription3.Subscription subscription = singletonC.billing.subscriptionProvider.get().getSubscription();
        return new SubscriptionStatus() {
            @Override
            public SubscriptionTier getTier() {
                // High quality is checked first. A subscription that is both high quality and
                // subscribed maps to HiFiSubscriber; subscribed without high quality maps to
                // StandardSubscriber; neither maps to Guest.
                if (subscription.hasHighQuality()) return SubscriptionTier.HiFiSubscriber;
                if (subscription.isUserSubscribed()) return SubscriptionTier.StandardSubscriber;
                return SubscriptionTier.Guest;
            }
        };
    });

    /** The signed-in user for the SVOD reports. */
    public Provider<TextProvider> userInfo = () -> singletonC.userPreferences.get();

    public final Provider<SessionState> initValues = SingletonC.scoped(AnalyticsInitValues::new);

    public final Provider<AnalyticsPrefs> analyticsPrefs = SingletonC.scoped(
            PreferenceAnalyticsFactory.create(() -> singletonC.applicationContext.get()));

    public final Provider<SolbeLixWrapper> solbeLix = SingletonC.scoped(
            SolbeLixFactory.create(ConfigModule.INSTANCE::getSolbeLixConfig));

    public final Provider<AnalyticsSession> firebaseAnalytics = SingletonC.scoped(
            FirebaseAnalyticsFactory.create(() -> singletonC.applicationContext.get()));

    public final Provider<AppsFlyerAnalyticsWrapper> appsFlyer = SingletonC.scoped(
            AppsFlyerAnalyticsFactory.create(() -> singletonC.applicationContext.get(), DeepLinkSchemeNameProvider.create()));

    /**
     * Room opens a database file named analytics.db in the app's database directory. The DAO
     * provider below asks this instance for getDao.
     */
    public final Provider<AnalyticsDatabase> analyticsDatabase = SingletonC.scoped(() ->
            Room.databaseBuilder(singletonC.applicationContext.get(), AnalyticsDatabase.class, "analytics.db").build());

    /**
     * This provider is not scoped, so each get asks the database for its DAO again.
     */
    public final Provider<SvodReportDao> svodReportDao = () -> analyticsDatabase.get().getDao();

    /**
     * Starts from the regular HTTP client and a plain Gson converter; AnalyticsModule receives the
     * builder and the SVOD URL to finish it.
     */
    public final Provider<Retrofit> svodRetrofit = SingletonC.scoped(() ->
            AnalyticsModule.INSTANCE.provideSvodRetrofit(
                    new Retrofit.Builder()
                            .client(singletonC.backend.regularClient.get())
                            .addConverterFactory(GsonConverterFactory.create()),
                    SvodAnalyticsApiUrlProvider.provideSvodAnalyticsApiUrl()));

    public final Provider<SvodAnalyticsService> svodService = SingletonC.scoped(() ->
            AnalyticsModule.INSTANCE.provideSvodService(svodRetrofit.get()));

    /**
     * Each dependency goes in as a DoubleCheck.lazy, which computes its value on the first get and
     * returns that same value afterwards. Wrapping userInfo makes its lambda run only once as
     * well.
     */
    public final Provider<SvodAnalyticsManager> svodAnalytics = SingletonC.scoped(() ->
            AnalyticsModule.INSTANCE.provideSvodAnalyticsManager(
                    DoubleCheck.lazy(svodReportDao),
                    DoubleCheck.lazy(svodService),
                    DoubleCheck.lazy(SvodAnalyticsPlatformNameProvider.create()),
                    DoubleCheck.lazy(() -> userInfo.get())));

    // ---- concurrent-stream control (DalteNixModule) ----

    /** Whether the app limits a user to one stream at a time (@DalteNixEnabled). */
    public Provider<Boolean> concurrencyEnabled = () -> true;

    /** Shows the "playing on another device" warning as a dialog over the resumed activity. */
    public Provider<WarningPresenter> warningPresenter = SingletonC.scoped(
            app.di3.ActivityLifecycleTrackerFactory.create(() -> singletonC.activityLifecycleTracker.get()));

    public final Provider<ConcurrentPlaybackPreference> concurrentPlaybackPreference = SingletonC.scoped(() ->
            DalteNixModule.INSTANCE.providePreference(singletonC.applicationContext.get()));

    /**
     * Unlike the SVOD and tracker clients, this one uses the authorization client, and it adds an
     * RxJava 2 call adapter so the session API can return Rx types.
     */
    public final Provider<Retrofit> concurrencyRetrofit = SingletonC.scoped(() ->
            DalteNixModule.INSTANCE.provideDalteNixRetrofit(
                    new Retrofit.Builder()
                            .client(singletonC.backend.authorizationClient.get())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                    ConcurrencyApiUrlProvider.provideConcurrencyApiUrl()));

    public final Provider<PlaybackSessionApi> playbackSessionApi = SingletonC.scoped(() ->
            DalteNixModule.INSTANCE.provideDalteNixService(concurrencyRetrofit.get()));

    /**
     * All collaborators are passed lazily, so the session API, warning presenter, preference and
     * user info are each built only when the manager first needs them.
     */
    public final Provider<ConcurrencyManager> concurrencyManager = SingletonC.scoped(() ->
            DalteNixModule.INSTANCE.provideDefaultSwitchingStrategy(
                    singletonC.applicationContext.get(),
                    DoubleCheck.lazy(playbackSessionApi),
                    DoubleCheck.lazy(() -> warningPresenter.get()),
                    DoubleCheck.lazy(concurrentPlaybackPreference),
                    DoubleCheck.lazy(() -> userInfo.get())));

    public final Provider<NoOpConcurrencyStrategy> noOpConcurrencyStrategy = SingletonC.scoped(
            DalteNixModule.INSTANCE::provideNoOpStrategy);

    /**
     * Java evaluates all three arguments before the call. Both the real manager and the no-op
     * strategy are therefore built here, whatever the flag is, and concurrencyEnabled always
     * yields true.
     */
    public final Provider<ToggleableConcurrencyStrategy> concurrencyStrategy = SingletonC.scoped(() ->
            DalteNixModule.INSTANCE.provideDalteNixStrategy(
                    concurrencyEnabled.get(), concurrencyManager.get(), noOpConcurrencyStrategy.get()));

    /** The playback side's handle on concurrencyStrategy (register = start, unregister = stop). */
    /** Playback events' metadata (AnalyticsModule.providePlaybackMetadata), for the video tracking. */
    public final Provider<app.playback8.PlaybackAnalyticsFactory> playbackAnalyticsFactory = SingletonC.scoped(
            analytics.di.PlaybackAnalyticsFactory.create(() -> new app.playback.analytics.ShuffleModeProvider(
                    singletonC.activityLifecycleTracker.get(), singletonC.playback.playerControl.get())));

    /**
     * Building the wrapper forces concurrencyStrategy, and with it both strategies.
     */
    public final Provider<DalteNixWrapper> dalteNixWrapper = SingletonC.scoped(() ->
            new DalteNixWrapper(concurrencyStrategy.get()));

    // ---- the playback tracker (app.di2.PlaybackTrackerModule2's bindings, built as it builds them) ----

    public final Provider<PlaybackDatabase> playbackDatabase = SingletonC.scoped(() ->
            PlaybackDatabase.Companion.getInstance(singletonC.applicationContext.get()));

    /** The tracker's server client: its gson writes PlaybackEntity bodies through PlaybackEntityAdapter. */
    public final Provider<TrackingService> playbackTrackingService = SingletonC.scoped(() ->
            new Retrofit.Builder()
                    .client(singletonC.backend.regularClient.get())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(PlaybackEntity.class, new PlaybackEntityAdapter()).create()))
                    .baseUrl(PlaybackTrackerApiUrlProvider.providePlaybackTrackerApiUrl())
                    .build()
                    .create(TrackingService.class));

    /** What the media session reports plays to: stores them in playbackDatabase and uploads them. */
    public final Provider<SwitchingTrackerInterface> switchingTracker = SingletonC.scoped(() ->
            new SwitchingPlaybackTracker(playbackDatabase.get(), playbackTrackingService.get(), userInfo.get(),
                    ConfigModule.INSTANCE.getAppName(),
                    PlaybackUploadIntervalProvider.providePlaybackTrackerUploadIntervalMinutes()));

    // ---- push messages ----

    public final Provider<MarketingStore> marketingStore = SingletonC.scoped(() ->
            new MarketingStore(singletonC.applicationContext.get()));

    /**
     * The same notification icon resource is also passed to the facade factory below.
     */
    public final Provider<PushNotifier> pushNotifier = SingletonC.scoped(() ->
            new PushNotifier(singletonC.applicationContext.get(), R.drawable.ic_notification));

    /**
     * FirebaseApp, which the manifest's FirebaseInitProvider starts before the application on a
     * device; Robolectric installs no content providers, so it is started here when missing.
     */
    private final Provider<AnalyticsFacade> facadeFactory = AnalyticsServiceFactory.create(
            analyticsPrefs,
            solbeLix,
            firebaseAnalytics,
            svodAnalytics,
            appsFlyer,
            () -> singletonC.backend.analyticsTracker.get(),
            () -> subscriptionStatus.get(),
            this::application,
            initValues,
            () -> R.drawable.ic_notification,
            () -> ContextCompat.getColor(singletonC.applicationContext.get(), R.color.main_app_color));

    /**
     * The default FirebaseApp is initialised only when getApps returns none, because a second
     * initializeApp for the default name throws IllegalStateException. After that, facadeFactory
     * builds the facade.
     */
    public final Provider<AnalyticsFacade> analyticsFacade = SingletonC.scoped(() -> {
        Context context = singletonC.applicationContext.get();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        // Within this class, this is the only call to facadeFactory, so every facade this class
        // hands out comes through the Firebase check above.
        return facadeFactory.get();
    });
}
