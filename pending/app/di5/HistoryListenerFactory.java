package app.di5;

import app.history2.HistoryStateManager;
import app.scale.Lifecycle;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Supplies Lifecycle from HistoryStateManager. It shares that output type with the queue and audio
 * listener factories, so only the source differs.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class HistoryListenerFactory implements h_2<Lifecycle> {
  private final c_2<HistoryStateManager> historyStateManagerProvider;

  public HistoryListenerFactory(c_2<HistoryStateManager> historyStateManagerProvider) {
    this.historyStateManagerProvider = historyStateManagerProvider;
  }

  @Override
  public Lifecycle get() {
    return bindHistoryListener(historyStateManagerProvider.get());
  }

  public static HistoryListenerFactory create(
      c_2<HistoryStateManager> historyStateManagerProvider) {
    return new HistoryListenerFactory(historyStateManagerProvider);
  }

  public static Lifecycle bindHistoryListener(HistoryStateManager historyStateManager) {
    return p_2.f(PlaybackListenerModule.INSTANCE.bindHistoryListener(historyStateManager));
  }
}
