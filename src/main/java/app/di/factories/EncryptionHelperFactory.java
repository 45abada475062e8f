/*
 * Dagger factory for the CipherProvider, built from a Context and an AesRawKeyProvider.
 * provideInstance passes both to ServicesModule.provideEncryptionHelper and throws on a null
 * result. The CipherProvider it produces feeds both EncryptedStoreFactory and AppCoreFactory, so a
 * change to how it is built affects both of those bindings.
 */
package app.di.factories;

import android.content.Context;

import app.core.AesRawKeyProvider;
import app.core.CipherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EncryptionHelperFactory implements Factory<CipherProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AesRawKeyProvider> aesRawKeyProvider;

  public EncryptionHelperFactory(Provider<Context> contextProvider,
      Provider<AesRawKeyProvider> aesRawKeyProvider) {
    this.contextProvider = contextProvider;
    this.aesRawKeyProvider = aesRawKeyProvider;
  }

  @Override
  public CipherProvider get() {
    // Evaluation is left to right: the context is resolved before the key provider.
    return provideInstance(contextProvider.get(), aesRawKeyProvider.get());
  }

  public static EncryptionHelperFactory create(Provider<Context> contextProvider,
      Provider<AesRawKeyProvider> aesRawKeyProvider) {
    return new EncryptionHelperFactory(contextProvider, aesRawKeyProvider);
  }

  public static CipherProvider provideInstance(Context context,
      AesRawKeyProvider aesRawKeyProvider) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideEncryptionHelper(context, aesRawKeyProvider));
  }
}
