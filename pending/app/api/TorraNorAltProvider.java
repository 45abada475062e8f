package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;

@e_2
@r_2({
  "net.bravatec.api.di.qualifier.SessionApi",
  "net.bravatec.api.di.qualifier.OkHttpClientType",
  "net.bravatec.api.di.qualifier.TorraNorUrl"
})
@s_2("javax.inject.Singleton")
public final class TorraNorAltProvider implements h_2<t_2> {
  private final c_2<b0_2> clientProvider;

  private final c_2<String> urlProvider;

  public TorraNorAltProvider(c_2<b0_2> clientProvider,
      c_2<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  public static TorraNorAltProvider create(c_2<b0_2> clientProvider,
      c_2<String> urlProvider) {
    return new TorraNorAltProvider(clientProvider, urlProvider);
  }

  // Turns the client and base URL into a session through RetrofitModule.provideStashRetrofit;
  // static, so it is usable without a provider instance.
  public static t_2 provide(b0_2 client, String url) {
    return p_2.f(RetrofitModule.INSTANCE.provideStashRetrofit(client, url));
  }

  @Override
  public t_2 get() {
    // Arguments are evaluated left to right, so the client is obtained before the URL; neither is
    // cached between calls.
    return provide(clientProvider.get(), urlProvider.get());
  }
}
