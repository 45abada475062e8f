/*
 * Supplies the MyStashViewModel key string to Hilt's ViewModel key set, under the
 * HiltViewModelMap.KeySet qualifier.
 */
package app.stash.di;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class MyStashViewModelKeySetProvider implements dagger.internal.Factory<String> {
  public static MyStashViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null, so the key set never gets a null entry.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(MyStashViewModelModule.MyStashViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Holder idiom: the single instance is built on the first create() call, and JVM class
   * initialization makes sure only one is ever built.
   */
  private static final class InstanceHolder {
    private static final MyStashViewModelKeySetProvider INSTANCE = new MyStashViewModelKeySetProvider();
  }
}
