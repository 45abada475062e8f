/*
 * Lets the dependency graph obtain a ShareBitmapLoader on demand: the constructor or create()
 * stores a Context provider, and get() resolves it and passes it to the static provide method,
 * which calls the module and rejects a null result.
 */
package app.di3;

import android.content.Context;
import app.share.ShareBitmapLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds ShareBitmapLoader from a Context through ContextServicesModule.provideContextServiceB.
 * The QualifierMetadata string names the ApplicationContext qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextAwareServiceFactory implements Factory<ShareBitmapLoader> {
  private final Provider<Context> contextProvider;

  /**
   * The provider is stored without being called, so building the factory needs no Context yet.
   */
  public ContextAwareServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareBitmapLoader get() {
    // No Context is held. Each get() resolves it anew.
    return provideContextAwareService(contextProvider.get());
  }

  public static ContextAwareServiceFactory create(Provider<Context> contextProvider) {
    return new ContextAwareServiceFactory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can skip the factory; a null from the module
   * throws NullPointerException here instead of being returned.
   */
  public static ShareBitmapLoader provideContextAwareService(Context context) {
    return Preconditions.checkNotNullFromProvides(ContextServicesModule.INSTANCE.provideContextServiceB(context));
  }
}
