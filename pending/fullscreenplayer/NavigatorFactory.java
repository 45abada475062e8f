package fullscreenplayer;

import androidx.fragment.app.Fragment;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

@e_2
@r_2
@s_2("dagger.hilt.android.scopes.FragmentScoped")
public final class NavigatorFactory implements h_2<FullScreenPlayerNavigator> {
  private final c_2<Fragment> fragmentProvider;

  public NavigatorFactory(c_2<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static NavigatorFactory create(c_2<Fragment> fragmentProvider) {
    return new NavigatorFactory(fragmentProvider);
  }

  public static FullScreenPlayerNavigator provideNavigator(Fragment fragment) {
    return p_2.f(FullScreenPlayerNavigatorModule.INSTANCE.createNavigator(fragment));
  }

  @Override
  public FullScreenPlayerNavigator get() {
    // Every get() resolves the fragment again and passes it to the module.
    return provideNavigator(fragmentProvider.get());
  }
}
