package browse.strategy;

import android.content.Context;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

/** Factory for creating instances of {@link BrowseBySongStrategy}. */
@e_2
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2
public final class ContextFactory implements h_2<BrowseBySongStrategy> {
  /**
   * This strategy takes only a context and no CatalogRepository.
   */
  private final c_2<Context> contextProvider;

  public ContextFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowseBySongStrategy get() {
    // A new BrowseBySongStrategy is built on every get() call.
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(c_2<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static BrowseBySongStrategy newInstance(Context context) {
    return new BrowseBySongStrategy(context);
  }
}
