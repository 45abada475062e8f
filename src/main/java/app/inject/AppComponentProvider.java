/*
 * Supplies a CastRestoreManager by resolving an application Context, a DefaultQueueManager, a
 * RestoreInfoProvider and a CompositeMediaItemPreparer, then handing them to
 * CastModule.provideCastQueueRestorer. The class keeps only the four providers and caches no
 * result. Each get() resolves all four providers and builds again through the static provide.
 */
package app.inject;

import android.content.Context;
import app.preparer.CompositeMediaItemPreparer;
import cast.restore.CastRestoreManager;
import cast.restore.RestoreInfoProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import player.queue.DefaultQueueManager;

/**
 * The Singleton scope and the ApplicationContext qualifier are recorded here as metadata only;
 * this class neither caches an instance nor checks the qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppComponentProvider implements Factory<CastRestoreManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultQueueManager> configProvider;

  private final Provider<RestoreInfoProvider> settingsProvider;

  private final Provider<CompositeMediaItemPreparer> storageProvider;

  public AppComponentProvider(Provider<Context> contextProvider,
      Provider<DefaultQueueManager> configProvider, Provider<RestoreInfoProvider> settingsProvider,
      Provider<CompositeMediaItemPreparer> storageProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CastRestoreManager get() {
    // Providers are resolved left to right in parameter order, so any side effect of building the
    // Context happens before the queue manager is built, and so on down the list.
    return provide(contextProvider.get(), configProvider.get(), settingsProvider.get(), storageProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved or built until get() is called.
   */
  public static AppComponentProvider create(Provider<Context> contextProvider,
      Provider<DefaultQueueManager> configProvider, Provider<RestoreInfoProvider> settingsProvider,
      Provider<CompositeMediaItemPreparer> storageProvider) {
    return new AppComponentProvider(contextProvider, configProvider, settingsProvider, storageProvider);
  }

  public static CastRestoreManager provide(Context context, DefaultQueueManager config,
      RestoreInfoProvider settings, CompositeMediaItemPreparer storage) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no caller ever receives a null CastRestoreManager.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideCastQueueRestorer(context, config, settings, storage));
  }
}
