/*
 * Lets the graph obtain a MediaBitmapLoader lazily: the constructor or create() stores a Context
 * provider, get() resolves it, and the static provide method passes it to the module and rejects a
 * null result.
 */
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
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextServiceFactory implements Factory<MediaBitmapLoader> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaBitmapLoader get() {
    // The Context is fetched on each call.
    return provideContextService(contextProvider.get());
  }

  /**
   * Does the same as the constructor; each call returns a new factory around the given provider.
   */
  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  /**
   * Usable without a factory; a null return from the module fails here with NullPointerException
   * rather than reaching the caller.
   */
  public static MediaBitmapLoader provideContextService(Context context) {
    return Preconditions.checkNotNullFromProvides(ContextServicesModule.INSTANCE.provideContextServiceA(context));
  }
}
