/*
 * Dagger factory that wraps an Android Context into a ScopedContext through ScopedContextModule,
 * and rejects a null result. The scope metadata ties the binding to the Hilt activity scope. The
 * qualifier metadata records that the injected Context is the application context, not an
 * activity's own context.
 */
package app.di.factories;

import android.content.Context;

import app.scope.ScopedContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ScopedContextFactory implements Factory<ScopedContext> {
  private final Provider<Context> contextProvider;

  public ScopedContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScopedContext get() {
    return provideInstance(contextProvider.get());
  }

  public static ScopedContextFactory create(Provider<Context> contextProvider) {
    return new ScopedContextFactory(contextProvider);
  }

  public static ScopedContext provideInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(ScopedContextModule.INSTANCE.provideScopedContext(context));
  }
}
