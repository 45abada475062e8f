/*
 * Dagger factory that builds LoadReleaseDetailsUseCase from five providers. It carries no scope,
 * so each get() pulls a fresh value from every provider and constructs a new use case. create only
 * wraps the providers for the graph, while newInstance builds directly from ready values in
 * constructor order.
 */
package app.release2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

import app.playback.permissions.PlaybackPermissionsSource;

import subscription.provider.SubscriptionProvider;

import trackstate.TrackStateProvider;

//  @formatter:off
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContentAccessFactory implements Factory<LoadReleaseDetailsUseCase> {
  /**
   * Marked by the qualifier metadata as the application context, not an activity or fragment
   * context.
   */
  private final Provider<Context> context;

  private final Provider<CatalogRepository> coreController;

  private final Provider<TrackStateProvider> trackState;

  private final Provider<SubscriptionProvider> subscription;

  private final Provider<PlaybackPermissionsSource> featurePolicy;

  public ContentAccessFactory(Provider<Context> context,
      Provider<CatalogRepository> coreController, Provider<TrackStateProvider> trackState,
      Provider<SubscriptionProvider> subscription,
      Provider<PlaybackPermissionsSource> featurePolicy) {
    this.context = context;
    this.coreController = coreController;
    this.trackState = trackState;
    this.subscription = subscription;
    this.featurePolicy = featurePolicy;
  }

  /**
   * Nothing is cached: two calls give two distinct use cases, and a provider that throws aborts
   * the call before construction.
   */
  @Override
  public LoadReleaseDetailsUseCase get() {
    return newInstance(context.get(), coreController.get(), trackState.get(), subscription.get(), featurePolicy.get());
  }

  public static ContentAccessFactory create(Provider<Context> context,
      Provider<CatalogRepository> coreController, Provider<TrackStateProvider> trackState,
      Provider<SubscriptionProvider> subscription,
      Provider<PlaybackPermissionsSource> featurePolicy) {
    return new ContentAccessFactory(context, coreController, trackState, subscription, featurePolicy);
  }

  /**
   * Argument order must match the LoadReleaseDetailsUseCase constructor; get() passes its
   * providers' values in this same order.
   */
  public static LoadReleaseDetailsUseCase newInstance(Context context,
      CatalogRepository coreController, TrackStateProvider trackState,
      SubscriptionProvider subscription, PlaybackPermissionsSource featurePolicy) {
    return new LoadReleaseDetailsUseCase(context, coreController, trackState, subscription, featurePolicy);
  }
}
