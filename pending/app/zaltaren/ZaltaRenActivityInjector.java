package app.zaltaren;

import dagger.hilt.InstallIn;

import net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ZaltaRenActivity.class
)
@wq.e_2
@e_2({
    gq.a_2.class
})
public interface ZaltaRenActivityInjector {
  void injectMembers(ZaltaRenActivity zaltaRenActivity);
}
