/*
 * Dagger factory that builds the SearchFilter binding from an Android Context by calling
 * ServicesModule.provideAppContextStore. get() resolves the context at call time, and
 * provideInstance throws when the module returns null. No instance is cached, so each get() calls
 * the module again.
 */
package app.di.factories;

import android.content.Context;

import app.core.SearchFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsStoreFactory implements Factory<SearchFilter> {
  private final Provider<Context> contextProvider;

  public SettingsStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilter get() {
    return provideInstance(contextProvider.get());
  }

  public static SettingsStoreFactory create(Provider<Context> contextProvider) {
    return new SettingsStoreFactory(contextProvider);
  }

  public static SearchFilter provideInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAppContextStore(context));
  }
}
