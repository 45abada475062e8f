/*
 * Builds the singleton CastQueuePlayer via CastModule.provideRemotePlaybackManager from six
 * inputs. They are the application Context, a cast-extension MediaItemConverter, a
 * CastItemSerializer, the extension's CastPlayer, the DefaultQueueManager and a
 * CompositePlaybackListener. get() resolves them in that order and passes them positionally to
 * provide. SessionPlayerProvider consumes the CastQueuePlayer type.
 */
package app.inject;

import android.content.Context;
import app.playback.cast.CastItemSerializer;
import app.playback.core2.CompositePlaybackListener;
import com.google.android.exoplayer2.ext.cast.MediaItemConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import player.queue.DefaultQueueManager;
import playback.cast.CastQueuePlayer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceCoordinatorProvider implements Factory<CastQueuePlayer> {
  private final Provider<Context> contextProvider;

  /**
   * This MediaItemConverter is the com.google.android.exoplayer2.ext.cast type, distinct from the
   * media2 MediaItemConverter taken by SessionPlayerProvider; the import decides which binding is
   * requested.
   */
  private final Provider<MediaItemConverter> tokenProvider;

  /**
   * sessionProvider supplies the CastItemSerializer.
   */
  private final Provider<CastItemSerializer> sessionProvider;

  /**
   * clockProvider supplies the ExoPlayer cast-extension CastPlayer, a different type from the
   * cast.client.CastPlayer taken by ManagerProvider.
   */
  private final Provider<com.google.android.exoplayer2.ext.cast.CastPlayer> clockProvider;

  /**
   * configProvider gives the DefaultQueueManager, also an input of AppComponentProvider.
   */
  private final Provider<DefaultQueueManager> configProvider;

  /**
   * handlerProvider supplies the CompositePlaybackListener.
   */
  private final Provider<CompositePlaybackListener> handlerProvider;

  public ServiceCoordinatorProvider(Provider<Context> contextProvider,
      Provider<MediaItemConverter> tokenProvider,
      Provider<CastItemSerializer> sessionProvider, Provider<com.google.android.exoplayer2.ext.cast.CastPlayer> clockProvider,
      Provider<DefaultQueueManager> configProvider,
      Provider<CompositePlaybackListener> handlerProvider) {
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public CastQueuePlayer get() {
    return provide(contextProvider.get(), tokenProvider.get(), sessionProvider.get(), clockProvider.get(), configProvider.get(), handlerProvider.get());
  }

  public static ServiceCoordinatorProvider create(Provider<Context> contextProvider,
      Provider<MediaItemConverter> tokenProvider,
      Provider<CastItemSerializer> sessionProvider, Provider<com.google.android.exoplayer2.ext.cast.CastPlayer> clockProvider,
      Provider<DefaultQueueManager> configProvider,
      Provider<CompositePlaybackListener> handlerProvider) {
    return new ServiceCoordinatorProvider(contextProvider, tokenProvider, sessionProvider, clockProvider, configProvider, handlerProvider);
  }

  public static CastQueuePlayer provide(Context context, MediaItemConverter token,
      CastItemSerializer session, com.google.android.exoplayer2.ext.cast.CastPlayer clock, DefaultQueueManager config,
      CompositePlaybackListener handler) {
    // A null player from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideRemotePlaybackManager(context, token, session, clock, config, handler));
  }
}
