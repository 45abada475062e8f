package app.stash.di;

import jr.p_2;

@jr.e_2
@jr.r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@jr.s_2
public final class MyStashViewModelKeySetProvider implements jr.h_2<String> {
  public static MyStashViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the same key string MyStashViewModelModule provides.
   */
  public static String provideKeySet() {
    return p_2.f(MyStashViewModelModule.MyStashViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * INSTANCE is built on first create() by class initialization, which the JVM runs once, so no
   * locking is needed.
   */
  private static final class InstanceHolder {
    private static final MyStashViewModelKeySetProvider INSTANCE = new MyStashViewModelKeySetProvider();
  }
}
