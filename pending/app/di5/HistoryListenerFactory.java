/*
 * Wraps HistoryStateManager as a Lifecycle: get() fetches the manager from its provider and hands
 * it to PlaybackListenerModule.bindHistoryListener via the static method, which also rejects a
 * null result. No instance is held, so each get() fetches and binds again.
 */
package app.di5;

import app.history2.HistoryStateManager;
import app.scale.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies Lifecycle from HistoryStateManager. It shares that output type with the queue and audio
 * listener factories, so only the source differs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HistoryListenerFactory implements Factory<Lifecycle> {
  private final Provider<HistoryStateManager> historyStateManagerProvider;

  public HistoryListenerFactory(Provider<HistoryStateManager> historyStateManagerProvider) {
    this.historyStateManagerProvider = historyStateManagerProvider;
  }

  @Override
  public Lifecycle get() {
    // The same manager is reused only if its provider returns the same object.
    return bindHistoryListener(historyStateManagerProvider.get());
  }

  public static HistoryListenerFactory create(
      Provider<HistoryStateManager> historyStateManagerProvider) {
    return new HistoryListenerFactory(historyStateManagerProvider);
  }

  public static Lifecycle bindHistoryListener(HistoryStateManager historyStateManager) {
    // Throws NullPointerException if the module returns null, so a Lifecycle from this path is not
    // null.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindHistoryListener(historyStateManager));
  }
}
