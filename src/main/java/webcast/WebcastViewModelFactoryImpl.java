/*
 * Implements the assisted view-model factory by passing each webcast id on to
 * WebcastViewModelDelegateFactory.
 */
package webcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WebcastViewModelFactoryImpl implements WebcastDetailsViewModelAssistedFactory {
  private final WebcastViewModelDelegateFactory delegateFactory;

  WebcastViewModelFactoryImpl(WebcastViewModelDelegateFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WebcastDetailsViewModel create(String webcastId) {
    return delegateFactory.newViewModel(webcastId);
  }

  public static Provider<WebcastDetailsViewModelAssistedFactory> create(
      WebcastViewModelDelegateFactory delegateFactory) {
    // Wraps one instance, so every get on the returned provider yields that same factory object.
    return InstanceFactory.create(new WebcastViewModelFactoryImpl(delegateFactory));
  }
}
