/*
 * Supplies ShareService by resolving five inputs and passing them, in order, to
 * ShareModule.INSTANCE.provideShareService. The inputs are a Context, a CatalogRepository, a
 * ShareServiceDelegate, a ShareBitmapLoader and a kotlinx CoroutineScope. Each get() resolves all
 * five and calls the module again, and a null result throws.
 */
package app.di.factories;

import android.content.Context;
import app.share.ShareBitmapLoader;
import app.share.ShareService;
import app.share.ShareServiceDelegate;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import net.bravatec.livephish.core.CatalogRepository;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@DaggerGenerated
public final class ShareDelegateFactory implements Factory<ShareService> {
  private final Provider<Context> contextProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<ShareServiceDelegate> shareServiceDelegateProvider;

  private final Provider<ShareBitmapLoader> shareBitmapLoaderProvider;

  /**
   * The coroutine scope arrives through a provider like the other inputs, so this factory neither
   * creates nor cancels it.
   */
  private final Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the five providers; nothing is resolved until get().
   */
  public ShareDelegateFactory(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<ShareServiceDelegate> shareServiceDelegateProvider,
      Provider<ShareBitmapLoader> shareBitmapLoaderProvider,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.shareServiceDelegateProvider = shareServiceDelegateProvider;
    this.shareBitmapLoaderProvider = shareBitmapLoaderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ShareService get() {
    // Resolution runs left to right. A failure in one provider stops the rest and no ShareService
    // is returned.
    return provideShareDelegate(contextProvider.get(), coreControllerProvider.get(), shareServiceDelegateProvider.get(), shareBitmapLoaderProvider.get(), coroutineScopeProvider.get());
  }

  public static ShareDelegateFactory create(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<ShareServiceDelegate> shareServiceDelegateProvider,
      Provider<ShareBitmapLoader> shareBitmapLoaderProvider,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
    return new ShareDelegateFactory(contextProvider, coreControllerProvider, shareServiceDelegateProvider, shareBitmapLoaderProvider, coroutineScopeProvider);
  }

  /**
   * Usable with instances already in hand; it adds only the non-null check to the module call.
   */
  public static ShareService provideShareDelegate(Context context,
      CatalogRepository coreController, ShareServiceDelegate shareServiceDelegate,
      ShareBitmapLoader shareBitmapLoader, kotlinx.coroutines.CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(ShareModule.INSTANCE.provideShareService(context, coreController, shareServiceDelegate, shareBitmapLoader, coroutineScope));
  }
}
