/*
 * Provides the PlaybackServiceConnector binding from the application Context through
 * DataStoreModule.provideLocalStore. The scope metadata marks it as a singleton binding, though
 * this factory holds no instance of its own.
 */
package app.inject;

import android.content.Context;

import playback.client.PlaybackServiceConnector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_ProvideLocalStoreFactory implements Factory<PlaybackServiceConnector> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideLocalStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackServiceConnector get() {
    // Each call resolves the Context and runs the module method again.
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_ProvideLocalStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideLocalStoreFactory(contextProvider);
  }

  public static PlaybackServiceConnector newInstance(Context context) {
    // Throws rather than handing out a null connector.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideLocalStore(context));
  }
}
