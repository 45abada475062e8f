/*
 * Supplies an AndroidAutoSessionTracker by passing the application Context and a Callback to
 * AutoOrganizerModule.provideAutoMediaTree. The bound type is the session tracker, whatever the
 * method name says.
 */
package app.inject;

import android.content.Context;

import automotive2.Callback;
import app.androidauto.AndroidAutoSessionTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AutoOrganizerModule_ProvideAutoMediaTreeFactory implements Factory<AndroidAutoSessionTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Callback> callbackProvider;

  public AutoOrganizerModule_ProvideAutoMediaTreeFactory(Provider<Context> contextProvider, Provider<Callback> callbackProvider) {
    this.contextProvider = contextProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public AndroidAutoSessionTracker get() {
    // The Context is resolved before the Callback, and both are resolved again on every call
    // because this factory caches nothing.
    return newInstance(contextProvider.get(), callbackProvider.get());
  }

  public static AutoOrganizerModule_ProvideAutoMediaTreeFactory create(Provider<Context> contextProvider,
      Provider<Callback> callbackProvider) {
    return new AutoOrganizerModule_ProvideAutoMediaTreeFactory(contextProvider, callbackProvider);
  }

  public static AndroidAutoSessionTracker newInstance(Context context, Callback callback) {
    // A null tracker from the module fails here, not later at the injection site.
    return Preconditions.checkNotNullFromProvides(AutoOrganizerModule.INSTANCE.provideAutoMediaTree(context, callback));
  }
}
