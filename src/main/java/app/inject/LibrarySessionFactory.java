/*
 * Wraps a MediaLibrarySession into a LegacySessionBridge by passing it to MediaSessionModule's
 * provideManualMediaSessionManager, resolving the session from its provider on each get().
 */
package app.inject;

import androidx.media2.session.MediaLibraryService;
import session.LegacySessionBridge;

/**
 * Builds LegacySessionBridge from the MediaLibraryService.MediaLibrarySession type that MediaLibraryServiceFactory
 * produces.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class LibrarySessionFactory implements dagger.internal.Factory<LegacySessionBridge> {
  /**
   * Not asked for a value until get() runs, so constructing this factory does not create a
   * session.
   */
  private final javax.inject.Provider<MediaLibraryService.MediaLibrarySession> sessionBuilderProvider;

  public LibrarySessionFactory(javax.inject.Provider<MediaLibraryService.MediaLibrarySession> sessionBuilderProvider) {
    this.sessionBuilderProvider = sessionBuilderProvider;
  }

  /**
   * Resolving the session here can pull in MediaLibraryServiceFactory's six inputs as well.
   */
  @Override
  public LegacySessionBridge get() {
    return provide(sessionBuilderProvider.get());
  }

  public static LibrarySessionFactory create(javax.inject.Provider<MediaLibraryService.MediaLibrarySession> sessionBuilderProvider) {
    return new LibrarySessionFactory(sessionBuilderProvider);
  }

  /**
   * Takes an already built session, so no providers are touched; a null bridge from the module
   * throws NullPointerException.
   */
  public static LegacySessionBridge provide(MediaLibraryService.MediaLibrarySession sessionBuilder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideManualMediaSessionManager(sessionBuilder));
  }
}
