package com.github.vkay94.timebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the chapter preview of the time bar library (not served by the registry): the area
 * above the time bar where a chapter's preview shows.
 */
public class YouTubeTimeBarPreview extends FrameLayout {
    public YouTubeTimeBarPreview(Context context) {
        super(context);
    }

    public YouTubeTimeBarPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
