package app.inject;

import android.content.Context;
import app.castclient.CastPlayer;
import playback.cast.CastQueuePlayer;

/**
 * Builds CastPlayer from the Context and a handle to CastQueuePlayer.
 */
@jr.s_2("javax.inject.Singleton")
@jr.r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class StoreFactory implements jr.h_2<CastPlayer> {
  private final mt.c_2<Context> contextProvider;

  private final mt.c_2<CastQueuePlayer> storeProvider;

  public StoreFactory(mt.c_2<Context> contextProvider, mt.c_2<CastQueuePlayer> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  // get() is never called on storeProvider here; the provider goes through jr.g_2.a, so
  // CastQueuePlayer is not resolved by this call.
  @Override
  public CastPlayer get() {
    return provide(contextProvider.get(), jr.g_2.a(storeProvider));
  }

  public static StoreFactory create(mt.c_2<Context> contextProvider,
      mt.c_2<CastQueuePlayer> storeProvider) {
    return new StoreFactory(contextProvider, storeProvider);
  }

  public static CastPlayer provide(Context context, cq.e_2<CastQueuePlayer> store) {
    return jr.p_2.f(CastModule.instance.provideLazyCastPlayerClient(context, store));
  }
}
