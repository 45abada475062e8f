/*
 * Supplies BrowseBySongStrategy instances to Dagger from a single ApplicationContext-qualified
 * Context provider. get() reads that provider and calls the static newInstance, which runs the
 * constructor.
 */
package browse.strategy;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/** Factory for creating instances of {@link BrowseBySongStrategy}. */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextFactory implements Factory<BrowseBySongStrategy> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowseBySongStrategy get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static BrowseBySongStrategy newInstance(Context context) {
    return new BrowseBySongStrategy(context);
  }
}
