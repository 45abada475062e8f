/*
 * Exposes QueueStateManager as a Lifecycle by way of PlaybackListenerModule.bindQueueListener:
 * get() fetches the manager from its provider and delegates to the static method, and create()
 * only wraps the constructor. Only the provider is stored, so each get() call fetches and binds
 * again.
 */
package app.di5;

import app.scale.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.state.QueueStateManager;

/**
 * Supplies Lifecycle from QueueStateManager via PlaybackListenerModule.bindQueueListener. The
 * output type matches the history and audio listener factories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QueueListenerFactory implements Factory<Lifecycle> {
  private final Provider<QueueStateManager> queueStateManagerProvider;

  public QueueListenerFactory(Provider<QueueStateManager> queueStateManagerProvider) {
    this.queueStateManagerProvider = queueStateManagerProvider;
  }

  @Override
  public Lifecycle get() {
    return bindQueueListener(queueStateManagerProvider.get());
  }

  public static QueueListenerFactory create(
      Provider<QueueStateManager> queueStateManagerProvider) {
    return new QueueListenerFactory(queueStateManagerProvider);
  }

  public static Lifecycle bindQueueListener(QueueStateManager queueStateManager) {
    // A null from the module is turned into a NullPointerException here, so callers do not receive
    // a null Lifecycle.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindQueueListener(queueStateManager));
  }
}
