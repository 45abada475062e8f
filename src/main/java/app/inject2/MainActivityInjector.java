/*
 * Hilt entry point installed in the activity component, whose injectMainActivity fills the
 * injected members of the given MainActivity instance.
 */
package app.inject2;

import dagger.hilt.InstallIn;

import net.bravatec.livephish.ui.activity.main.MainActivity;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityInjector {

    void injectMainActivity(MainActivity instance);
}
