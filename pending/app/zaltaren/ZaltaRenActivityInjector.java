package app.zaltaren;

import eq.e_2;

import net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity;

@uq.a_2(
    topLevelClass = ZaltaRenActivity.class
)
@wq.e_2
@e_2({
    gq.a_2.class
})
public interface ZaltaRenActivityInjector {
  void injectMembers(ZaltaRenActivity zaltaRenActivity);
}
