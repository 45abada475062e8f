package app.di5;

import app.scale.Lifecycle;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import playback.state.QueueStateManager;

/**
 * Supplies Lifecycle from QueueStateManager via PlaybackListenerModule.bindQueueListener. The
 * output type matches the history and audio listener factories.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class QueueListenerFactory implements h_2<Lifecycle> {
  private final c_2<QueueStateManager> queueStateManagerProvider;

  public QueueListenerFactory(c_2<QueueStateManager> queueStateManagerProvider) {
    this.queueStateManagerProvider = queueStateManagerProvider;
  }

  @Override
  public Lifecycle get() {
    return bindQueueListener(queueStateManagerProvider.get());
  }

  public static QueueListenerFactory create(
      c_2<QueueStateManager> queueStateManagerProvider) {
    return new QueueListenerFactory(queueStateManagerProvider);
  }

  public static Lifecycle bindQueueListener(QueueStateManager queueStateManager) {
    return p_2.f(PlaybackListenerModule.INSTANCE.bindQueueListener(queueStateManager));
  }
}
