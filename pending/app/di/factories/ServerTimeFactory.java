/*
 * Bridges two providers to OkHttpModule.INSTANCE.provideOkHttpClient. The context is resolved
 * first and the ServerTimeHolder second, and both go to the module in that order. A null client
 * throws at the Preconditions check, so callers never receive a null binding.
 */
package app.di.factories;

import android.content.Context;
import app.account.ServerTimeHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Produces the okhttp3.OkHttpClient binding from a context and the server time holder. The component holds the
 * singleton; this factory does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServerTimeFactory implements Factory<okhttp3.OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerTimeHolder> serverTimeHolderProvider;

  /**
   * Only stores the providers; neither is resolved until get().
   */
  public ServerTimeFactory(Provider<Context> contextProvider,
      Provider<ServerTimeHolder> serverTimeHolderProvider) {
    this.contextProvider = contextProvider;
    this.serverTimeHolderProvider = serverTimeHolderProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideServerTime(contextProvider.get(), serverTimeHolderProvider.get());
  }

  public static ServerTimeFactory create(Provider<Context> contextProvider,
      Provider<ServerTimeHolder> serverTimeHolderProvider) {
    return new ServerTimeFactory(contextProvider, serverTimeHolderProvider);
  }

  /**
   * Callable with plain instances when a caller already has both, without creating a factory.
   */
  public static okhttp3.OkHttpClient provideServerTime(Context context, ServerTimeHolder serverTimeHolder) {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideOkHttpClient(context, serverTimeHolder));
  }
}
