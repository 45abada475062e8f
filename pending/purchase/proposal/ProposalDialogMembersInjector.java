package purchase.proposal;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.preferences.UserPreferences;

import subscription.provider.SubscriptionProvider;

@DaggerGenerated
@QualifierMetadata
public final class ProposalDialogMembersInjector implements MembersInjector<ProposalDialog> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public ProposalDialogMembersInjector(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<ProposalDialog> create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new ProposalDialogMembersInjector(subscriptionProvider, userStorageProvider);
  }

  /**
   * The name string records which field this static setter fills.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.purchase.proposal.ProposalDialog.subscriptionProvider")
  public static void injectSubscriptionProvider(ProposalDialog instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.purchase.proposal.ProposalDialog.userStorage")
  public static void injectUserStorage(ProposalDialog instance, UserPreferences userStorage) {
    instance.userStorage = userStorage;
  }

  @Override
  public void injectMembers(ProposalDialog instance) {
    // Each call asks both providers for a value, the subscription provider first and then user
    // preferences.
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
  }
}
