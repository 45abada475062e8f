package app.auth.di;

import auth.token.ClientCredentialsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mb0.b_2;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
public final class RefreshInterceptorProvider implements Factory<b_2> {
  private final Provider<ClientCredentialsManager> storeProvider;

  public RefreshInterceptorProvider(Provider<ClientCredentialsManager> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public b_2 get() {
    return provideClientCredentialsInterceptor(storeProvider.get());
  }

  public static RefreshInterceptorProvider create(Provider<ClientCredentialsManager> storeProvider) {
    return new RefreshInterceptorProvider(storeProvider);
  }

  public static b_2 provideClientCredentialsInterceptor(ClientCredentialsManager store) {
    return Preconditions.f(AuthNetworkModule.INSTANCE.provideClientCredentialsInterceptor(store));
  }
}
