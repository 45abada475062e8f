/*
 * Implements ReleaseDetailsFactory by forwarding createFactory to
 * ReleaseDetailsDelegateFactory.createViewModel with the same id and listener. create wraps one
 * new instance in an InstanceFactory, so that provider returns the same object on every get().
 */
package app.release2;

import app.pager.SwipeStateHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReleaseDetailsViewModelFactoryImpl implements ReleaseDetailsFactory {
  private final ReleaseDetailsDelegateFactory delegateFactory;

  ReleaseDetailsViewModelFactoryImpl(ReleaseDetailsDelegateFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReleaseDetailsViewModelFactory createFactory(String releaseId,
      SwipeStateHelper.OnSwipeListener<String> loadedIdsCallback) {
    return delegateFactory.createViewModel(releaseId, loadedIdsCallback);
  }

  public static Provider<ReleaseDetailsFactory> create(
      ReleaseDetailsDelegateFactory delegateFactory) {
    return InstanceFactory.create(new ReleaseDetailsViewModelFactoryImpl(delegateFactory));
  }
}
