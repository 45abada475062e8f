/*
 * Dagger factory for the PurchaseProcessor binding, which needs no dependencies.
 * ServicesModule.provideNoOpBillingClient supplies the instance, and a null result throws.
 */
package app.di.factories;

import app.billing3.PurchaseProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SchedulerFactory implements Factory<PurchaseProcessor> {
  @Override
  public PurchaseProcessor get() {
    return provideInstance();
  }

  /**
   * Returns one shared factory, since a stateless factory need not be created twice.
   */
  public static SchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseProcessor provideInstance() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideNoOpBillingClient());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE lazily and thread-safely on the first create()
   * call, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }
}
