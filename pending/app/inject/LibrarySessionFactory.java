package app.inject;

import androidx.media2.session.MediaLibraryService;
import session.LegacySessionBridge;

/**
 * Builds LegacySessionBridge from the MediaLibraryService.a_2 type that MediaLibraryServiceFactory
 * produces.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class LibrarySessionFactory implements dagger.internal.Factory<LegacySessionBridge> {
  private final javax.inject.Provider<MediaLibraryService.a_2> sessionBuilderProvider;

  public LibrarySessionFactory(javax.inject.Provider<MediaLibraryService.a_2> sessionBuilderProvider) {
    this.sessionBuilderProvider = sessionBuilderProvider;
  }

  /**
   * Resolving the a_2 here can pull in MediaLibraryServiceFactory's six inputs as well.
   */
  @Override
  public LegacySessionBridge get() {
    return provide(sessionBuilderProvider.get());
  }

  public static LibrarySessionFactory create(javax.inject.Provider<MediaLibraryService.a_2> sessionBuilderProvider) {
    return new LibrarySessionFactory(sessionBuilderProvider);
  }

  public static LegacySessionBridge provide(MediaLibraryService.a_2 sessionBuilder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideManualMediaSessionManager(sessionBuilder));
  }
}
