/*
 * Dagger factory that turns the application-qualified Context into an AnalyticsSession by calling
 * AnalyticsModule.provideFirebaseWrapper. get() reads the Context provider each time and delegates
 * to newInstance.
 */
package analytics.di;

import android.content.Context;

import firebase.AnalyticsSession;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class FirebaseAnalyticsFactory implements dagger.internal.Factory<AnalyticsSession> {
  private final javax.inject.Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsSession get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(javax.inject.Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(contextProvider);
  }

  public static AnalyticsSession newInstance(Context context) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // places that inject it.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFirebaseWrapper(context));
  }
}
