package app.inject;

import android.content.Context;

/**
 * Yields rd.k_2 from the Context alone, through the module's provideTrackSelector.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class ContextBoundFactory implements jr.h_2<rd.k_2> {
  private final mt.c_2<Context> contextProvider;

  public ContextBoundFactory(mt.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Resolves the Context anew on each call; nothing is cached here.
  @Override
  public rd.k_2 get() {
    return provide(contextProvider.get());
  }

  public static ContextBoundFactory create(mt.c_2<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static rd.k_2 provide(Context context) {
    return jr.p_2.f(PlayerModule.instance.provideTrackSelector(context));
  }
}
