/*
 * Supplies an okhttp3.Dispatcher from OkHttpModule.INSTANCE.provideDispatcher, which takes no
 * inputs. With no dependencies the factory has no fields, and create() reuses one shared instance.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiConfigFactory implements Factory<okhttp3.Dispatcher> {
  @Override
  public okhttp3.Dispatcher get() {
    return provideApiConfig();
  }

  public static ApiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if provideDispatcher returns null.
   */
  public static okhttp3.Dispatcher provideApiConfig() {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideDispatcher());
  }

  /**
   * The holder delays building INSTANCE until create() first touches it. Class initialization runs
   * once, so concurrent first calls get the same object.
   */
  private static final class InstanceHolder {
    private static final ApiConfigFactory INSTANCE = new ApiConfigFactory();
  }
}
