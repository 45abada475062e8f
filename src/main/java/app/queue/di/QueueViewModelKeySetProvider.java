/*
 * Supplies the queue view model's key string for the view-model key set, taken from
 * QueueViewModelKeys.provide. The factory holds no state, so create() hands out one shared
 * instance.
 */
package app.queue.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QueueViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static QueueViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(QueueViewModelModule.QueueViewModelKeys.provide());
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, which gives lazy,
   * thread-safe creation without locks.
   */
  private static final class InstanceHolder {
    private static final QueueViewModelKeySetProvider INSTANCE = new QueueViewModelKeySetProvider();
  }
}
