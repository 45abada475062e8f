/*
 * Supplies a service-scoped PendingIntent from MediaSessionModule.providePendingIntent, using the
 * application Context. get() resolves the Context and calls the module on every invocation.
 */
package app.inject;

import android.app.PendingIntent;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PendingIntentProvider implements Factory<PendingIntent> {
  private final Provider<Context> contextProvider;

  public PendingIntentProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntent get() {
    // No PendingIntent is stored here; each get() asks the module again.
    return provide(contextProvider.get());
  }

  public static PendingIntentProvider create(Provider<Context> contextProvider) {
    return new PendingIntentProvider(contextProvider);
  }

  public static PendingIntent provide(Context context) {
    // If the module returns null, NullPointerException is thrown instead of injecting a null
    // PendingIntent.
    return Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.providePendingIntent(context));
  }
}
