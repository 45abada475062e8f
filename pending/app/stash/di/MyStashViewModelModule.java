package app.stash.di;

import androidx.lifecycle.y_2;

import net.bravatec.livephish.ui.stash.MyStashViewModel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyStashViewModel.class)
public final class MyStashViewModelModule {
  /**
   * Holder of nested modules only; never instantiated.
   */
  private MyStashViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(gq.b_2.class)
  public static final class MyStashViewModelKeyModule {
    private MyStashViewModelKeyModule() {
    }

    @dagger.Provides
    @lr.e_2
    @mq.e_2.a_2
    public static String provideViewModelKey() {
      // Must equal the fully qualified name in @lr.h_2 on bindViewModel, or the key and binding no
      // longer pair up.
      return "net.bravatec.livephish.ui.stash.MyStashViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(gq.f_2.class)
  public abstract static class MyStashViewModelBindingModule {
    private MyStashViewModelBindingModule() {
    }

    @cq.a_2
    @lr.d_2
    @lr.h_2("net.bravatec.livephish.ui.stash.MyStashViewModel")
    @mq.e_2
    public abstract y_2 bindViewModel(MyStashViewModel viewmodel);
  }
}
