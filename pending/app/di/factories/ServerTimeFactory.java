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
 * Produces the mb0.b0_2 binding from a context and the server time holder. The component holds the
 * singleton; this factory does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServerTimeFactory implements Factory<mb0.b0_2> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerTimeHolder> serverTimeHolderProvider;

  public ServerTimeFactory(Provider<Context> contextProvider,
      Provider<ServerTimeHolder> serverTimeHolderProvider) {
    this.contextProvider = contextProvider;
    this.serverTimeHolderProvider = serverTimeHolderProvider;
  }

  @Override
  public mb0.b0_2 get() {
    return provideServerTime(contextProvider.get(), serverTimeHolderProvider.get());
  }

  public static ServerTimeFactory create(Provider<Context> contextProvider,
      Provider<ServerTimeHolder> serverTimeHolderProvider) {
    return new ServerTimeFactory(contextProvider, serverTimeHolderProvider);
  }

  public static mb0.b0_2 provideServerTime(Context context, ServerTimeHolder serverTimeHolder) {
    // The value comes from provideOkHttpClient. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideOkHttpClient(context, serverTimeHolder));
  }
}
