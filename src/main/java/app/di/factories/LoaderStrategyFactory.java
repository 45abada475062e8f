/*
 * Supplies VideoLoaderStrategyProvider by giving VideoModule.INSTANCE.provideVideoLoaderFactory
 * two Lazy handles, one for SvodLoaderStrategy and one for WebcastLoaderStrategy. Because the
 * handles wrap the providers, neither strategy is built when the provider object is created. Each
 * is made on its first Lazy.get() and reused after that.
 */
package app.di.factories;

import app.video.load.SvodLoaderStrategy;
import app.video.load.WebcastLoaderStrategy;
import app.video.loader.VideoLoaderStrategyProvider;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class LoaderStrategyFactory implements Factory<VideoLoaderStrategyProvider> {
  private final Provider<SvodLoaderStrategy> svodLoaderStrategyProvider;

  private final Provider<WebcastLoaderStrategy> webcastLoaderStrategyProvider;

  public LoaderStrategyFactory(Provider<SvodLoaderStrategy> svodLoaderStrategyProvider,
      Provider<WebcastLoaderStrategy> webcastLoaderStrategyProvider) {
    this.svodLoaderStrategyProvider = svodLoaderStrategyProvider;
    this.webcastLoaderStrategyProvider = webcastLoaderStrategyProvider;
  }

  @Override
  public VideoLoaderStrategyProvider get() {
    // DoubleCheck.lazy wraps each provider so that its get() runs at most once per Lazy, with
    // locking for concurrent callers. A fresh pair of Lazy objects is made on every call to this
    // get().
    return provideLoaderStrategy(DoubleCheck.lazy(svodLoaderStrategyProvider), DoubleCheck.lazy(webcastLoaderStrategyProvider));
  }

  public static LoaderStrategyFactory create(Provider<SvodLoaderStrategy> svodLoaderStrategyProvider,
      Provider<WebcastLoaderStrategy> webcastLoaderStrategyProvider) {
    return new LoaderStrategyFactory(svodLoaderStrategyProvider, webcastLoaderStrategyProvider);
  }

  public static VideoLoaderStrategyProvider provideLoaderStrategy(
      Lazy<SvodLoaderStrategy> svodLoaderStrategy,
      Lazy<WebcastLoaderStrategy> webcastLoaderStrategy) {
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoLoaderFactory(svodLoaderStrategy, webcastLoaderStrategy));
  }
}
