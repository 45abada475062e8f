package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the zerobranch SwipeLayout (not served by the registry): its last child is the row
 * that slides; toggle() slides it aside by the width of the first child (the actions behind it)
 * or back, and only while swiping is enabled.
 */
public class SwipeLayout extends FrameLayout {
    private boolean enabledSwipe = true;
    private boolean opened;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnabledSwipe() {
        return enabledSwipe;
    }

    public void setEnabledSwipe(boolean enabledSwipe) {
        this.enabledSwipe = enabledSwipe;
        if (!enabledSwipe && opened) {
            toggle();
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle() {
        if (getChildCount() < 2 || (!enabledSwipe && !opened)) {
            return;
        }
        opened = !opened;
        View row = getChildAt(getChildCount() - 1);
        row.setTranslationX(opened ? -getChildAt(0).getWidth() : 0f);
    }
}
