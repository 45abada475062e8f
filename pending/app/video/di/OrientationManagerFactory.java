/*
 * Builds an OrientationManager from an Activity and a Context by calling
 * PlaybackSupportModule.provideActivityConnector. get() resolves the Activity provider first, then
 * the Context provider, and hands both values to the static method, which null-checks the result.
 */
package app.video.di;

import android.app.Activity;
import android.content.Context;
import app.orientation.OrientationManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The ActivityScoped scope is metadata only, and no value is stored. The ApplicationContext
 * qualifier metadata marks the Context input, so the Context and the Activity are resolved from
 * separate bindings.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OrientationManagerFactory implements Factory<OrientationManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  public OrientationManagerFactory(Provider<Activity> activityProvider,
      Provider<Context> contextProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrientationManager get() {
    return provideOrientationManager(activityProvider.get(), contextProvider.get());
  }

  public static OrientationManagerFactory create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider) {
    // Returns a new factory on every call. Neither provider is resolved here.
    return new OrientationManagerFactory(activityProvider, contextProvider);
  }

  /**
   * Usable directly when both values are already at hand.
   */
  public static OrientationManager provideOrientationManager(Activity activity, Context context) {
    return Preconditions.checkNotNullFromProvides(PlaybackSupportModule.INSTANCE.provideActivityConnector(activity, context));
  }
}
