/*
 * Fills a ZaltaRenActivity's dependency field from a single held provider. The constructor or
 * create stores the provider, and each injectMembers call asks it for a ResetPasswordService and
 * hands that value to the static setter.
 */
package app.zaltaren;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity;

import account.ResetPasswordService;

@DaggerGenerated
@QualifierMetadata
public final class ZaltaRenActivityMembersInjector implements MembersInjector<ZaltaRenActivity> {
  private final Provider<ResetPasswordService> resetPasswordServiceProvider;

  public ZaltaRenActivityMembersInjector(
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    this.resetPasswordServiceProvider = resetPasswordServiceProvider;
  }

  public static MembersInjector<ZaltaRenActivity> create(
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    return new ZaltaRenActivityMembersInjector(resetPasswordServiceProvider);
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity.resetPasswordService")
  public static void injectResetPasswordService(ZaltaRenActivity instance,
      ResetPasswordService resetPasswordService) {
    // The service is written to the activity's repository field, so that field has to be
    // accessible from this package.
    instance.repository = resetPasswordService;
  }

  @Override
  public void injectMembers(ZaltaRenActivity instance) {
    // Calls get once per injection; whether that yields a fresh or shared service depends on the
    // provider.
    injectResetPasswordService(instance, resetPasswordServiceProvider.get());
  }
}
