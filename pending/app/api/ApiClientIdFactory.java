/*
 * Supplies a String binding. get() takes a String from idProvider, and the static
 * provideApiClientId passes it through ServiceModule.INSTANCE.provideClientId and then checks the
 * result for null, so both routes end in the same module call.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.OAuthBackendClientId",
    "net.bravatec.api.di.qualifier.ApiBackendClientId"
})
@DaggerGenerated
public final class ApiClientIdFactory implements Factory<String> {
  private final Provider<String> idProvider;

  public ApiClientIdFactory(Provider<String> idProvider) {
    this.idProvider = idProvider;
  }

  @Override
  public String get() {
    return provideApiClientId(idProvider.get());
  }

  public static ApiClientIdFactory create(Provider<String> idProvider) {
    return new ApiClientIdFactory(idProvider);
  }

  // Throws NullPointerException when provideClientId returns null, so the caller never receives a
  // null id.
  public static String provideApiClientId(String id) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideClientId(id));
  }
}
