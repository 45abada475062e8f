/*
 * Obtains the CastContext from the application Context through CastModule's provideCastContext,
 * resolving the Context every time get() runs.
 */
package app.inject;

import android.content.Context;

/**
 * Produces the com.google.android.gms.cast.framework.CastContext that OptionsFactory consumes, using provideCastContext with the Context.
 */
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class PreferencesFactory implements dagger.internal.Factory<com.google.android.gms.cast.framework.CastContext> {
  private final javax.inject.Provider<Context> contextProvider;

  public PreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.google.android.gms.cast.framework.CastContext get() {
    // The Singleton scope is only recorded on the class; this method still calls the module on
    // every invocation.
    return provide(contextProvider.get());
  }

  public static PreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  // Static path for a caller with a Context in hand; a null CastContext from the module throws
  // NullPointerException.
  public static com.google.android.gms.cast.framework.CastContext provide(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideCastContext(context));
  }
}
