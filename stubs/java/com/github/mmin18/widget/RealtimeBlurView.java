package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the RealtimeBlurView library view (not served by the registry): the dialogs lay it
 * behind their content; this one draws nothing, so the dialog's own background shows through.
 */
public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
