/*
 * Member injector for ChangeSubscriptionPlanDialogFragment. It holds one presenter provider, and
 * injectMembers passes the provider's value to the static injectPresenter, which performs the
 * single field write.
 */
package app.purchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the fragment's presenter field. Each injectMembers call asks the provider again, so
 * repeated calls may assign a different presenter.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChangeSubscriptionPlanPresenterInjector implements MembersInjector<ChangeSubscriptionPlanDialogFragment> {
  private final Provider<ChangeSubscriptionPlanPresenter> presenterProvider;

  public ChangeSubscriptionPlanPresenterInjector(
      Provider<ChangeSubscriptionPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that matches the constructor but returns the MembersInjector interface type, so
   * callers depend only on that interface.
   */
  public static MembersInjector<ChangeSubscriptionPlanDialogFragment> create(
      Provider<ChangeSubscriptionPlanPresenter> presenterProvider) {
    return new ChangeSubscriptionPlanPresenterInjector(presenterProvider);
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider. There
   * is no null check, so a null argument is written as is.
   */
  @InjectedFieldSignature("app.purchase.ChangeSubscriptionPlanDialogFragment.presenter")
  public static void injectPresenter(ChangeSubscriptionPlanDialogFragment instance,
      ChangeSubscriptionPlanPresenter injectedPresenter) {
    instance.presenter = injectedPresenter;
  }

  @Override
  public void injectMembers(ChangeSubscriptionPlanDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
