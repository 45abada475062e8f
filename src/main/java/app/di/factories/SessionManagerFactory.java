/*
 * Supplies WebcastLoaderStrategy for an activity scope by passing a Context, the CatalogRepository
 * and UserPreferences to VideoModule.provideWebcastLoaderStrategy. get() resolves the three
 * providers on every call, and a null result throws NullPointerException. The metadata marks the
 * Context with the application-context qualifier. The strategy therefore receives the application
 * Context even though it lives in an activity scope.
 */
package app.di.factories;

import android.content.Context;

import app.preferences.UserPreferences;
import app.video.load.WebcastLoaderStrategy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SessionManagerFactory implements Factory<WebcastLoaderStrategy> {
  private final Provider<Context> contextProvider;

  /**
   * CatalogRepository is the type CoreControllerFactory builds, so creating this strategy can
   * trigger building that repository and its inputs.
   */
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public SessionManagerFactory(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WebcastLoaderStrategy get() {
    return provideSessionManager(contextProvider.get(), coreControllerProvider.get(), userStorageProvider.get());
  }

  public static SessionManagerFactory create(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new SessionManagerFactory(contextProvider, coreControllerProvider, userStorageProvider);
  }

  public static WebcastLoaderStrategy provideSessionManager(Context context,
      CatalogRepository coreController, UserPreferences userStorage) {
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideWebcastLoaderStrategy(context, coreController, userStorage));
  }
}
