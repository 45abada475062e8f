package fullscreenplayer;

import eq.e_2;

import gq.c_2;

@uq.a_2(
    topLevelClass = FullPlayerFragment.class
)
@wq.e_2
@e_2({
    c_2.class
})
public interface FullScreenPlayerFragmentInjector {
  void injectMembers(FullPlayerFragment fullScreenPlayerFragment);
}
