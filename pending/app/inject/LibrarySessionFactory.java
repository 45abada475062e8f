package app.inject;

import androidx.media2.session.MediaLibraryService;
import session.LegacySessionBridge;

/**
 * Builds LegacySessionBridge from the MediaLibraryService.a_2 type that MediaLibraryServiceFactory
 * produces.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class LibrarySessionFactory implements jr.h_2<LegacySessionBridge> {
  private final mt.c_2<MediaLibraryService.a_2> sessionBuilderProvider;

  public LibrarySessionFactory(mt.c_2<MediaLibraryService.a_2> sessionBuilderProvider) {
    this.sessionBuilderProvider = sessionBuilderProvider;
  }

  /**
   * Resolving the a_2 here can pull in MediaLibraryServiceFactory's six inputs as well.
   */
  @Override
  public LegacySessionBridge get() {
    return provide(sessionBuilderProvider.get());
  }

  public static LibrarySessionFactory create(mt.c_2<MediaLibraryService.a_2> sessionBuilderProvider) {
    return new LibrarySessionFactory(sessionBuilderProvider);
  }

  public static LegacySessionBridge provide(MediaLibraryService.a_2 sessionBuilder) {
    return jr.p_2.f(MediaSessionModule.instance.provideManualMediaSessionManager(sessionBuilder));
  }
}
