package app.inject;

import android.content.Context;

/**
 * Produces the he.c_2 that OptionsFactory consumes, using provideCastContext with the Context.
 */
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class PreferencesFactory implements dagger.internal.Factory<he.c_2> {
  private final javax.inject.Provider<Context> contextProvider;

  public PreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The Context is resolved again on every call.
  @Override
  public he.c_2 get() {
    return provide(contextProvider.get());
  }

  public static PreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static he.c_2 provide(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CastModule.instance.provideCastContext(context));
  }
}
