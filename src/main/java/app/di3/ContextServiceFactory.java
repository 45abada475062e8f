package app.di3;

import android.content.Context;
import app.playback.media.MediaBitmapLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds MediaBitmapLoader from a Context through ContextServicesModule.provideContextServiceA.
 * ContextAwareServiceFactory uses the B variant for ShareBitmapLoader.
 */
@s_2("javax.inject.Singleton")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class ContextServiceFactory implements h_2<MediaBitmapLoader> {
  private final c_2<Context> contextProvider;

  public ContextServiceFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaBitmapLoader get() {
    // The Context is fetched on each call.
    return provideContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(c_2<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static MediaBitmapLoader provideContextService(Context context) {
    return Preconditions.checkNotNullFromProvides(ContextServicesModule.INSTANCE.provideContextServiceA(context));
  }
}
