package billing;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import rateapp.LifecycleFragmentHost;

/**
 * Shaped like the tree's Hilt activity bases (its component comes from ActivityComponentManager)
 * and, like MainActivity, the rate prompt's host.
 */
public class RateHostActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, LifecycleFragmentHost {
    private ActivityComponentManager manager;

    @Override
    public ActivityComponentManager componentManager() {
        if (manager == null) manager = new ActivityComponentManager(this);
        return manager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
