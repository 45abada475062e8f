/*
 * Supplies an ErrorInfoProvider for a service-scoped component by passing the application Context,
 * a PlayerControl and a SubscriptionProvider to MediaModule.INSTANCE.provideMediaSession. get
 * resolves the three providers in that order and delegates to the static provideInstance.
 */
package app.di5;

import android.content.Context;
import app.playback.core.PlayerControl;
import app.playback.session.ErrorInfoProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.provider.SubscriptionProvider;

/**
 * ServiceScoped ties the binding to a Hilt service component, and the recorded ApplicationContext
 * qualifier marks the Context input as the application context.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SubscriptionMonitorFactory implements Factory<ErrorInfoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public SubscriptionMonitorFactory(Provider<Context> contextProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ErrorInfoProvider get() {
    // All three providers are resolved on every call; this class stores no produced value.
    return provideInstance(contextProvider.get(), playbackManagerProvider.get(), subscriptionProvider.get());
  }

  public static SubscriptionMonitorFactory create(Provider<Context> contextProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new SubscriptionMonitorFactory(contextProvider, playbackManagerProvider, subscriptionProvider);
  }

  public static ErrorInfoProvider provideInstance(Context context,
      PlayerControl playbackManager,
      SubscriptionProvider subscriptionProvider) {
    // checkNotNullFromProvides throws a NullPointerException if provideMediaSession returns null.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaSession(context, playbackManager, subscriptionProvider));
  }
}
