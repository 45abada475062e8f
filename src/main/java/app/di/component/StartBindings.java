package app.di.component;

import android.content.Context;

import app.account.AccountApi;
import app.api.client.DefaultAuthRepository;
import app.auth.AuthorizationUseCase;
import app.common.ConfirmListener;
import app.core.AnalyticsTracker;
import app.inject2.AppLifecycleService;
import app.inject2.SessionControllerFactory;
import app.migration.MigrationRunner;
import app.migration.NukeLegacyStorageMigration;
import app.migration.UserLoginToUserIdMigration;
import javax.inject.Provider;
import permissions.PermissionManager;

/**
 * The start part's singleton bindings (sign-in and the session), held by SingletonC as its field
 * {@code start}, each built as the first commit's module builds it (ServicesModule,
 * RepositoryModule, StorageModule).
 */
public final class StartBindings {
    private SingletonC singletonC;
    private Provider<Context> applicationContext;

    StartBindings(SingletonC singletonC) {
        this.singletonC = singletonC;
        this.applicationContext = singletonC.applicationContext;
    }

    /** The stored-data migrations that sign-in runs (StorageModule.provideMigration). */
    public final Provider<ConfirmListener> storageMigration = () -> new MigrationRunner(
            new UserLoginToUserIdMigration(singletonC.storageManager.get()),
            new NukeLegacyStorageMigration(singletonC.storageManager.get(), singletonC.offline.volleyUserTokenProvider.get()));

    /** The sign-in and sign-up event log (ServicesModule.provideApplicationStore). */
    public final Provider<AnalyticsTracker> analyticsTracker = SingletonC.scoped(() ->
            new AnalyticsTracker(applicationContext.get()));

    /** Sign-in with email and password, and the stored session (RepositoryModule.provideAuthRepository). */
    public final Provider<AccountApi> accountApi = SingletonC.scoped(() ->
            new DefaultAuthRepository(singletonC.userPreferences.get(), singletonC.billing.legacySubscriptionMigrationManager.get(),
                    singletonC.billing.subscriptionManager.get(), singletonC.billing.subscriptionProvider.get(),
                    singletonC.backend.authorizationService.get()));

    /** Continues the last session on start. */
    public final Provider<AuthorizationUseCase> authorizationUseCase = () -> new AuthorizationUseCase(
            accountApi.get(), singletonC.backend.authorizationService.get(), storageMigration.get(), singletonC.userPreferences.get());

    /** Sign-in and sign-out of the whole app: analytics user, accessible containers, playback (SessionControllerFactory). */
    public final Provider<AppLifecycleService> appLifecycleService = () -> SessionControllerFactory.newInstance(
            singletonC.playback.playbackLifecycleManager.get(), singletonC.analytics.analyticsFacade.get(),
            singletonC.backend.authorizationService.get(), singletonC.offline.accessibleContainersCache.get(),
            singletonC.userPreferences.get(), singletonC.billing.subscriptionManager.get());

    /** Runtime permissions, asked from the activity on screen. */
    public final Provider<PermissionManager> permissionManager = SingletonC.scoped(() ->
            new PermissionManager(applicationContext.get(), singletonC.analytics.analyticsFacade.get()));
}
