package app.di.component;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/** One per Hilt view inside an activity; view injectors are implemented here. */
public final class ViewC implements ViewComponent, GeneratedComponent {

    final ActivityC activityC;
    final View view;

    ViewC(ActivityC activityC, View view) {
        this.activityC = activityC;
        this.view = view;
    }
}
