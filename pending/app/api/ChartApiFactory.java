/*
 * Produces a ChartApi from a Retrofit. get() pulls the Retrofit from sessionProvider, and
 * provideChartApi passes it to ServiceModule.INSTANCE.provideChartApi. The factory keeps no state
 * beyond that provider, so each call repeats the module call.
 */
package app.api;

import chart.ChartApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class ChartApiFactory implements Factory<ChartApi> {
  private final Provider<Retrofit> sessionProvider;

  public ChartApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChartApi get() {
    return provideChartApi(sessionProvider.get());
  }

  public static ChartApiFactory create(Provider<Retrofit> sessionProvider) {
    return new ChartApiFactory(sessionProvider);
  }

  /**
   * Throws NullPointerException when provideChartApi returns null.
   */
  public static ChartApi provideChartApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChartApi(session));
  }
}
