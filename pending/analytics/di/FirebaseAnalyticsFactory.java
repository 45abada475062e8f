package analytics.di;

import android.content.Context;

import analytics.firebase.AnalyticsSession;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Provides the AnalyticsSession, which provideFirebaseWrapper in AnalyticsModule builds from the
 * application context.
 */
@jr.e_2
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2("javax.inject.Singleton")
public final class FirebaseAnalyticsFactory implements jr.h_2<AnalyticsSession> {
  private final mt.c_2<Context> contextProvider;

  public FirebaseAnalyticsFactory(mt.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsSession get() {
    // The context is read from its provider on each call.
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(mt.c_2<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(contextProvider);
  }

  public static AnalyticsSession newInstance(Context context) {
    return p_2.f(AnalyticsModule.INSTANCE.provideFirebaseWrapper(context));
  }
}
