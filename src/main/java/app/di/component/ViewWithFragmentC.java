package app.di.component;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** One per Hilt view inside a fragment; view injectors are implemented here. */
public final class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

    final FragmentC fragmentC;
    final View view;

    ViewWithFragmentC(FragmentC fragmentC, View view) {
        this.fragmentC = fragmentC;
        this.view = view;
    }
}
