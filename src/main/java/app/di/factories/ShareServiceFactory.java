/*
 * Supplies an activity-scoped ShareServiceDelegate by resolving a RatePromptTrigger and passing it
 * to ShareModule.INSTANCE.provideShareDelegate, and a null result throws. The trigger is looked up
 * on each get(), not when the factory is made.
 */
package app.di.factories;

import rateapp.RatePromptTrigger;
import app.share.ShareServiceDelegate;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ShareServiceFactory implements Factory<ShareServiceDelegate> {
  private final Provider<RatePromptTrigger> rateAppServiceProvider;

  public ShareServiceFactory(Provider<RatePromptTrigger> rateAppServiceProvider) {
    this.rateAppServiceProvider = rateAppServiceProvider;
  }

  @Override
  public ShareServiceDelegate get() {
    return provideShareService(rateAppServiceProvider.get());
  }

  public static ShareServiceFactory create(Provider<RatePromptTrigger> rateAppServiceProvider) {
    return new ShareServiceFactory(rateAppServiceProvider);
  }

  /**
   * Static path for callers that already hold a RatePromptTrigger; no factory instance is needed.
   */
  public static ShareServiceDelegate provideShareService(RatePromptTrigger rateAppService) {
    return Preconditions.checkNotNullFromProvides(ShareModule.INSTANCE.provideShareDelegate(rateAppService));
  }
}
