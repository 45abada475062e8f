/*
 * Member injector for SubscriptionFragment with the same shape as the change-plan injector. create
 * wraps a provider, injectMembers fetches a presenter, and injectPresenter writes it into the
 * fragment's presenter field.
 */
package app.purchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Uses the same presenter type as the change-plan dialog. Each injectMembers call takes a value
 * from the provider and writes the fragment's presenter field.
 */
@DaggerGenerated
@QualifierMetadata
public final class SubscriptionsPresenterInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<ChangeSubscriptionPlanPresenter> presenterProvider;

  public SubscriptionsPresenterInjector(
      Provider<ChangeSubscriptionPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<ChangeSubscriptionPlanPresenter> presenterProvider) {
    return new SubscriptionsPresenterInjector(presenterProvider);
  }

  /**
   * Static write with no provider involved, so a presenter built elsewhere can be set directly. It
   * overwrites any value already in the field.
   */
  @InjectedFieldSignature("app.purchase.SubscriptionFragment.presenter")
  public static void injectPresenter(SubscriptionFragment instance,
      ChangeSubscriptionPlanPresenter injectedPresenter) {
    instance.presenter = injectedPresenter;
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
