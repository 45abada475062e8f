package app.inject;

import android.content.Context;

/**
 * Produces the he.c_2 that OptionsFactory consumes, using provideCastContext with the Context.
 */
@jr.s_2("javax.inject.Singleton")
@jr.r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class PreferencesFactory implements jr.h_2<he.c_2> {
  private final mt.c_2<Context> contextProvider;

  public PreferencesFactory(mt.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The Context is resolved again on every call.
  @Override
  public he.c_2 get() {
    return provide(contextProvider.get());
  }

  public static PreferencesFactory create(mt.c_2<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static he.c_2 provide(Context context) {
    return jr.p_2.f(CastModule.instance.provideCastContext(context));
  }
}
