/*
 * Dagger factory that builds the EncryptionProvider from a CipherProvider by delegating to
 * ServicesModule.provideEncryptionProvider. get() resolves the cipher provider first, and
 * provideInstance throws if the module returns null. The CipherProvider comes from the unqualified
 * binding that EncryptionHelperFactory serves.
 */
package app.di.factories;

import app.core.CipherProvider;
import app.download2.EncryptionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EncryptedStoreFactory implements Factory<EncryptionProvider> {
  private final Provider<CipherProvider> encryptionHelperProvider;

  public EncryptedStoreFactory(Provider<CipherProvider> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public EncryptionProvider get() {
    return provideInstance(encryptionHelperProvider.get());
  }

  public static EncryptedStoreFactory create(Provider<CipherProvider> encryptionHelperProvider) {
    return new EncryptedStoreFactory(encryptionHelperProvider);
  }

  public static EncryptionProvider provideInstance(CipherProvider encryptionHelper) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideEncryptionProvider(encryptionHelper));
  }
}
