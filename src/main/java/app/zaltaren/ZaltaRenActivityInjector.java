/*
 * Entry point installed in the activity component through which a ZaltaRenActivity receives its
 * injected fields.
 */
package app.zaltaren;

import dagger.hilt.InstallIn;

import net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ZaltaRenActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn({
    dagger.hilt.android.components.ActivityComponent.class
})
public interface ZaltaRenActivityInjector {
  void injectMembers(ZaltaRenActivity zaltaRenActivity);
}
