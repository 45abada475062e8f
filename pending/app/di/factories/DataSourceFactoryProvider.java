/*
 * Produces the ExoPlayer DataSource.Factory used upstream for streaming. get() gathers a Context,
 * an EncryptionProvider and a user-agent String and passes them to
 * StreamingModule.provideUpstreamDataSourceFactory. The qualifier metadata names an
 * application-context qualifier and a user-agent qualifier for the inputs and a data-source
 * qualifier for the result. The component must bind those qualified types for this factory to be
 * wired.
 */
package app.di.factories;

import android.content.Context;

import app.download2.EncryptionProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.downloadmanager.di.qualifier.DataSourceFactory",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class DataSourceFactoryProvider implements Factory<DataSource.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptionProvider> encryptionProvider;

  // A plain String binding, told apart from other String bindings only by its qualifier and not by
  // its type.
  private final Provider<String> userAgentProvider;

  public DataSourceFactoryProvider(Provider<Context> contextProvider,
      Provider<EncryptionProvider> encryptionProvider, Provider<String> userAgentProvider) {
    this.contextProvider = contextProvider;
    this.encryptionProvider = encryptionProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideDataSourceFactory(contextProvider.get(), encryptionProvider.get(), userAgentProvider.get());
  }

  public static DataSourceFactoryProvider create(Provider<Context> contextProvider,
      Provider<EncryptionProvider> encryptionProvider, Provider<String> userAgentProvider) {
    return new DataSourceFactoryProvider(contextProvider, encryptionProvider, userAgentProvider);
  }

  public static DataSource.Factory provideDataSourceFactory(Context context,
      EncryptionProvider encryptionProvider, String userAgent) {
    // A null result from the module raises NullPointerException here rather than reaching
    // ExoPlayer.
    return Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideUpstreamDataSourceFactory(context, encryptionProvider, userAgent));
  }
}
