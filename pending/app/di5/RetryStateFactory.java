/*
 * Exposes a RetryStateManager as a Lifecycle via
 * PlaybackListenerModule.INSTANCE.bindRetryListener. It follows the same get-to-provideInstance
 * path as the other single-dependency factories in this package.
 */
package app.di5;

import app.playback.state2.RetryStateManager;
import app.scale.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton is recorded for the component only; this class holds the provider and calls the module
 * anew on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetryStateFactory implements Factory<Lifecycle> {
  private final Provider<RetryStateManager> retryStateManagerProvider;

  public RetryStateFactory(Provider<RetryStateManager> retryStateManagerProvider) {
    this.retryStateManagerProvider = retryStateManagerProvider;
  }

  @Override
  public Lifecycle get() {
    return provideInstance(retryStateManagerProvider.get());
  }

  public static RetryStateFactory create(Provider<RetryStateManager> retryStateManagerProvider) {
    return new RetryStateFactory(retryStateManagerProvider);
  }

  public static Lifecycle provideInstance(RetryStateManager retryStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindRetryListener(retryStateManager));
  }
}
