/*
 * Builds the app's backend network graph lazily, as Provider fields that call one another only
 * when asked. Configuration values feed the token flow. The token flow's
 * AuthorizationSessionManager and ClientCredentialsManager feed the interceptors of the authorized
 * clients. The clients feed the Retrofit sessions, and the sessions feed the account and list
 * services at the bottom. Three objects are passed into every client that takes them: the
 * dispatcher, the user agent and, on all but legacyClient, the auth header interceptor. SingletonC
 * constructs this class. The lambdas read applicationContext only when called, so nothing may call
 * get() before the constructor has run.
 */
package app.di.component;

import android.content.Context;

import account.AccountRepository;
import account.ResetPasswordService;
import app.analytics.DeviceInfo;
import app.analytics2.AnalyticsTracker;
import app.api.ApiConfigFactory;
import app.api.AppNameFactory;
import app.api.AuthorizedOkHttpClientFactory;
import app.api.CatalogUrlSessionFactory;
import app.api.ClientCredentialsSessionFactory;
import app.api.OkHttpClientFactory;
import app.api.PlainOkHttpClientFactory;
import app.api.RegularCatalogSessionFactory;
import app.api.ResourceSessionClientProvider;
import app.api.ResourceSessionHttpProvider;
import app.api.SessionAuthUrlFactory;
import app.api.SessionRootFactory;
import app.api.StashSessionClientProvider;
import app.api.SubscriptionServiceProvider;
import app.api.TeldaViaServiceProvider;
import app.api.TorraNorAltProvider;
import app.api.UnauthenticatedOkHttpClientFactory;
import app.auth.di.AppAuthStorageProvider;
import app.auth.di.AuthInterceptorProvider;
import app.auth.di.AuthServiceProvider;
import app.auth.di.AuthSessionProvider;
import app.auth.di.AuthStoreProvider;
import app.auth.di.AuthTokenServiceProvider;
import app.auth.di.AuthorizationSessionProvider;
import app.auth.di.DeviceInfoProvider;
import app.auth.di.IdentityProviderProvider;
import app.auth.di.OAuthConfigProvider;
import app.auth.di.RefreshInterceptorProvider;
import app.auth.storage.OAuthPreferences;
import app.common.LogoutHandler;
import app.di3.ApiBackendClientIdProvider;
import app.di3.AppNameProvider;
import app.di3.AuthorizationServiceUrlProvider;
import app.di3.ConfigModule;
import app.di3.IdentityProviderOptionalConfigProvider;
import app.di3.LogoutCoordinatorFactory;
import app.di3.PlaybackSessionDurationProvider;
import app.di3.SubscriptionServiceUrlProvider;
import app.http.AuthHeaderInterceptor;
import app.oauth.token.AuthenticatorService;
import app.resetpassword.DefaultResetPasswordService;
import app.resetpassword.ResetPasswordApi;
import app.session.AuthorizationSessionManager;
import app.session.SessionExpiryHandler;
import app.session.SessionRepository;
import auth.AuthConfig;
import auth3.RegistrationApi;
import app.artists.api.ArtistApi;
import app.favorite.FavoriteApi;
import app.favorite.FavoriteService;
import app.followartist.DefaultFollowArtistService;
import app.followartist.FollowArtistApi;
import app.network.api.LoginApi;
import app.network.api.NewsletterService;
import app.releases2.RecommendationRepository;
import recentlyplayed.DefaultRecentlyPlayedService;
import recentlyplayed.RecentlyPlayedService;
import recentlyplayed.repository.RecentlyPlayedRepository;
import recommendation.RecommendationApi;
import recommendation.RecommendationService;
import release.ReleaseApi;
import register.DefaultRegisterService;
import register.RegisterApi;
import sso.AuthorizationService;
import sso.UserController;
import auth.SsoAuthorizationManager;
import auth.token.ClientCredentialsManager;
import auth2.AuthorizationInterceptor;
import deleteaccount.DeleteAccountApi;
import deleteaccount.DeleteAccountService;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The backend part's singleton bindings, held by SingletonC as its field {@code backend}: base
 * URLs and keys (ConfigModule), the token flow (AuthNetworkModule), the four OkHttp clients
 * (OkHttpModule) and the Retrofit sessions (RetrofitModule), each through the first commit's
 * generated factory.
 */
public final class BackendBindings {
    /**
     * Copied from SingletonC in the constructor. Field initializers run before the constructor
     * body, so this stays null until construction ends; the lambdas below read it only when they
     * are called.
     */
    private Provider<Context> applicationContext;

    /**
     * Only copies the context provider. Every other field is already set by its initializer when
     * this body runs.
     */
    BackendBindings(SingletonC singletonC) {
        this.applicationContext = singletonC.applicationContext;
    }

    // ---- configuration ----

    public final Provider<String> clientId = ApiBackendClientIdProvider::provideApiBackendClientId;

    /**
     * A method reference without SingletonC.scoped, so each get() calls the provider method again.
     * The same holds for clientId above.
     */
    public final Provider<String> authorizationServiceUrl = AuthorizationServiceUrlProvider::provideAuthorizationServiceUrl;

    /**
     * Shared with SettingsFragment and the browse fragments through this field, and passed into
     * every SessionExpiryHandler built below.
     */
    public final Provider<LogoutHandler> logoutHandler = SingletonC.scoped(LogoutHandler::new);

    /**
     * Not scoped: each get() builds a new logout coordinator around the scoped logoutHandler.
     * sessionRepository is its only caller here.
     */
    public final Provider<SessionExpiryHandler> sessionExpiryHandler = () ->
            LogoutCoordinatorFactory.provideLogoutCoordinator(logoutHandler.get());

    /** The analytics session id that AuthHeaderInterceptor sends along. */
    public final Provider<AnalyticsTracker> analyticsTracker = SingletonC.scoped(() ->
            new AnalyticsTracker(this.applicationContext.get(), PlaybackSessionDurationProvider.providePlaybackSessionDurationMs()));

    /**
     * An unscoped alias. It hands out the object that analyticsTracker returns, typed as
     * DeviceInfo, so the header interceptor and the analytics code see the same tracker.
     */
    public final Provider<DeviceInfo> deviceInfo = () -> analyticsTracker.get();

    /**
     * Passed into regularClient, authorizationClient and clientCredentialsClient, but not into
     * legacyClient.
     */
    public final Provider<AuthHeaderInterceptor> authHeaderInterceptor = SingletonC.scoped(() ->
            new AuthHeaderInterceptor(deviceInfo.get()));

    /**
     * The dispatcher comes from ApiConfigFactory. All four clients take it, so they share one
     * dispatcher.
     */
    public final Provider<Dispatcher> dispatcher = SingletonC.scoped(ApiConfigFactory::provideApiConfig);

    /**
     * Combines the application context with AppNameProvider's name. Every client takes the result.
     */
    public final Provider<String> userAgent = SingletonC.scoped(() ->
            AppNameFactory.provideAppName(this.applicationContext.get(), AppNameProvider.provideAppName()));

    // ---- token flow ----

    /** Regular client on the authorization server: the token calls go out without a token. */
    public final Provider<OkHttpClient> regularClient = SingletonC.scoped(() ->
            UnauthenticatedOkHttpClientFactory.provideUnauthenticatedOkHttpClient(dispatcher.get(), userAgent.get(), authHeaderInterceptor.get()));

    /**
     * Built on regularClient, which has no token interceptors. authorizationClient depends on
     * authorizationSessionManager, which depends on sessionRepository, authenticatorService and
     * then this session. If this session used authorizationClient, the first get() would recurse
     * into itself.
     */
    public final Provider<Retrofit> oauthSession = SingletonC.scoped(() ->
            SessionRootFactory.provideSessionRoot(regularClient.get(), authorizationServiceUrl.get()));

    /**
     * Takes the unauthenticated OAuth session and the client id. sessionRepository wraps the
     * result.
     */
    public final Provider<AuthenticatorService> authenticatorService = SingletonC.scoped(() ->
            AuthorizationSessionProvider.provideAuthenticatorService(oauthSession.get(), clientId.get()));

    /**
     * Uses the same OAuth session and client id as authenticatorService. Its result drives both
     * interceptors of clientCredentialsClient.
     */
    public final Provider<ClientCredentialsManager> clientCredentialsManager = SingletonC.scoped(() ->
            AuthStoreProvider.provideClientCredentialsManager(oauthSession.get(), clientId.get()));

    /**
     * Built from the application context alone. authorizationSessionManager is its only user here.
     */
    public final Provider<OAuthPreferences> oauthPreferences = SingletonC.scoped(() ->
            DeviceInfoProvider.provideDeviceInfo(this.applicationContext.get()));

    /**
     * Joins the client id with ConfigModule's redirect and identity provider URLs and the optional
     * identity provider configuration. The values are read when get() is first called.
     */
    public final Provider<AuthConfig> authConfig = SingletonC.scoped(() ->
            OAuthConfigProvider.provideOAuthConfig(clientId.get(), ConfigModule.INSTANCE.getRedirectUrl(),
                    ConfigModule.INSTANCE.getIdentityProviderUrl(), IdentityProviderOptionalConfigProvider.provideIdentityProviderConfiguration()));

    /**
     * Needs the context and authConfig. It is one of the three inputs of
     * authorizationSessionManager.
     */
    public final Provider<SsoAuthorizationManager> ssoAuthorizationManager = SingletonC.scoped(() ->
            AppAuthStorageProvider.provideSsoAuthorizationManager(this.applicationContext.get(), authConfig.get()));

    /**
     * Joins token calls with logout handling. The expiry handler passed in is the one built by the
     * sessionExpiryHandler get() made at this moment.
     */
    public final Provider<SessionRepository> sessionRepository = SingletonC.scoped(() ->
            IdentityProviderProvider.provideSessionRepository(authenticatorService.get(), sessionExpiryHandler.get()));

    /**
     * The point where the user's token flow meets. Both interceptors of authorizationClient and
     * authorizationService read from it, so calling get() here builds the whole chain from
     * oauthPreferences down to regularClient.
     */
    public final Provider<AuthorizationSessionManager> authorizationSessionManager = SingletonC.scoped(() ->
            AuthSessionProvider.provideAuthorizationSessionManager(oauthPreferences.get(), sessionRepository.get(), ssoAuthorizationManager.get()));

    // ---- OkHttp clients ----

    /** The user's token on every call, refreshed by the authenticator on a 401. */
    public final Provider<OkHttpClient> authorizationClient = SingletonC.scoped(() ->
            OkHttpClientFactory.provideOkHttpClient(
                    AuthInterceptorProvider.provideSessionInterceptor(authorizationSessionManager.get()),
                    AuthTokenServiceProvider.provideAuthorizationInterceptor(authorizationSessionManager.get()),
                    dispatcher.get(), userAgent.get(), authHeaderInterceptor.get()));

    /** The app's own client-credentials token on every call. */
    public final Provider<OkHttpClient> clientCredentialsClient = SingletonC.scoped(() ->
            AuthorizedOkHttpClientFactory.provideAuthorizedOkHttpClient(
                    RefreshInterceptorProvider.provideClientCredentialsInterceptor(clientCredentialsManager.get()),
                    AuthServiceProvider.provideClientCredentialsAuthorizationInterceptor(clientCredentialsManager.get()),
                    dispatcher.get(), userAgent.get(), authHeaderInterceptor.get()));

    /**
     * Takes only the dispatcher and the user agent: no auth header interceptor and no token
     * interceptors.
     */
    public final Provider<OkHttpClient> legacyClient = SingletonC.scoped(() ->
            PlainOkHttpClientFactory.providePlainOkHttpClient(dispatcher.get(), userAgent.get()));

    // ---- Retrofit sessions ----

    public final Provider<Retrofit> authorizationSession = SingletonC.scoped(() ->
            SessionAuthUrlFactory.provideSessionAuthUrl(authorizationClient.get(), ConfigModule.INSTANCE.provideApiUrl()));

    /**
     * Has the same API base URL as authorizationSession but runs on the client-credentials client.
     * Sign-up and password reset go through it.
     */
    public final Provider<Retrofit> userScopedSession = SingletonC.scoped(() ->
            ClientCredentialsSessionFactory.provideClientCredentialsSession(clientCredentialsClient.get(), ConfigModule.INSTANCE.provideApiUrl()));

    /**
     * Uses the catalog URL with no token. authorizedCatalogSession uses a different URL getter
     * together with the user's client.
     */
    public final Provider<Retrofit> regularCatalogSession = SingletonC.scoped(() ->
            RegularCatalogSessionFactory.provideRegularCatalogSession(regularClient.get(), ConfigModule.INSTANCE.provideCatalogUrl()));

    /**
     * The session behind recentlyPlayedRepository and recommendationRepository.
     */
    public final Provider<Retrofit> authorizedCatalogSession = SingletonC.scoped(() ->
            CatalogUrlSessionFactory.provideCatalogUrlSession(authorizationClient.get(), ConfigModule.INSTANCE.provideAuthorizedCatalogUrl()));

    /**
     * Has the same resource URL as resourceSession, but runs on the client without a token.
     */
    public final Provider<Retrofit> regularSession = SingletonC.scoped(() ->
            ResourceSessionClientProvider.provide(regularClient.get(), ConfigModule.INSTANCE.provideResourceUrl()));

    /**
     * Has the same resource URL as regularSession, but carries the user's token.
     */
    public final Provider<Retrofit> resourceSession = SingletonC.scoped(() ->
            ResourceSessionHttpProvider.provide(authorizationClient.get(), ConfigModule.INSTANCE.provideResourceUrl()));

    /**
     * Shares the URL and client of stashSession but is built by another factory. artistApi creates
     * its FollowArtistApi on it.
     */
    public final Provider<Retrofit> followArtistSession = SingletonC.scoped(() ->
            StashSessionClientProvider.provide(authorizationClient.get(), ConfigModule.INSTANCE.provideTorraNorUrl()));

    /**
     * favoriteReleaseApi creates its FavoriteApi on this session.
     */
    public final Provider<Retrofit> stashSession = SingletonC.scoped(() ->
            TorraNorAltProvider.provide(authorizationClient.get(), ConfigModule.INSTANCE.provideTorraNorUrl()));

    /**
     * Pairs the user's client with ConfigModule's service URL for this session.
     */
    public final Provider<Retrofit> siriusSession = SingletonC.scoped(() ->
            TeldaViaServiceProvider.provide(authorizationClient.get(), ConfigModule.INSTANCE.provideSiriusServiceUrl()));

    /**
     * Takes its URL from SubscriptionServiceUrlProvider rather than ConfigModule.
     * BillingBindings.subscriptionRepository reads this field.
     */
    public final Provider<Retrofit> subscriptionSession = SingletonC.scoped(() ->
            SubscriptionServiceProvider.provide(authorizationClient.get(), SubscriptionServiceUrlProvider.provideSubscriptionServiceUrl()));

    // ---- account services (as ServiceModule.provideOAuthApi / provideProfileApi build them) ----

    /** DELETE /api/v1/me with the user's token. */
    public final Provider<AccountRepository> accountRepository = SingletonC.scoped(() ->
            new DeleteAccountService(authorizationSession.get().create(DeleteAccountApi.class)));

    /** Sign-up with the app's client-credentials token (ServiceModule.provideUserApi). */
    public final Provider<RegistrationApi> registrationApi = SingletonC.scoped(() ->
            new DefaultRegisterService(userScopedSession.get().create(RegisterApi.class)));

    /** The signed-in user's claims and the identity provider's sign-in (ServiceModule.provideAuthenticator). */
    public final Provider<AuthorizationService> authorizationService = SingletonC.scoped(() ->
            new AuthorizationService(authorizationSessionManager.get()));

    /** The same object as authorizationService (ServiceModule.provideTokenProvider). */
    public final Provider<UserController> userController = () -> authorizationService.get();

    /** Newsletter choice of a new account (RegistrationPresenter). */
    public final Provider<LoginApi> newsletterApi = SingletonC.scoped(() ->
            new NewsletterService(regularClient.get(), ConfigModule.INSTANCE.provideApiUrl()));

    // ---- the signed-in user's lists (as ServiceModule builds them) ----

    /** Recently played releases (ServiceModule.provideAuthorizedPlaylistApi). */
    public final Provider<RecentlyPlayedRepository> recentlyPlayedRepository = SingletonC.scoped(() ->
            new DefaultRecentlyPlayedService(authorizedCatalogSession.get().create(RecentlyPlayedService.class)));

    /** Recommended and similar releases, trending items, recommended artists (ServiceModule.provideAuthorizedLibraryApi). */
    public final Provider<RecommendationRepository> recommendationRepository = SingletonC.scoped(() ->
            new RecommendationService(authorizedCatalogSession.get().create(RecommendationApi.class)));

    /** Followed artists (ServiceModule.provideFollowArtistApi, ArtistApiFactory). */
    public final Provider<ArtistApi> artistApi = SingletonC.scoped(() ->
            new DefaultFollowArtistService(followArtistSession.get().create(FollowArtistApi.class)));

    /** Favourite releases (ServiceModule.provideStashApi). */
    public final Provider<ReleaseApi> favoriteReleaseApi = SingletonC.scoped(() ->
            new FavoriteService(stashSession.get().create(FavoriteApi.class)));

    /** Password reset with the app's client-credentials token: no user is signed in. */
    public final Provider<ResetPasswordService> resetPasswordService = SingletonC.scoped(() ->
            new DefaultResetPasswordService(userScopedSession.get().create(ResetPasswordApi.class)));
}
