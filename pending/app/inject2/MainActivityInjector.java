package app.inject2;

import eq.e_2;

import net.bravatec.livephish.ui.activity.main.MainActivity;

@e_2(gq.a_2.class)
@uq.a_2(topLevelClass = MainActivity.class)
@wq.e_2
public interface MainActivityInjector {

    /**
     * The caller creates the MainActivity and passes it in. Nothing is returned, so the caller
     * keeps the instance.
     */
    void injectMainActivity(MainActivity instance);
}
