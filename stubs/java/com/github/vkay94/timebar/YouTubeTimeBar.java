package com.github.vkay94.timebar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Stand-in for the chapter-aware time bar library (not served by the registry): ExoPlayer's own
 * DefaultTimeBar, which the player controls drive through the TimeBar interface.
 */
public class YouTubeTimeBar extends DefaultTimeBar {
    public YouTubeTimeBar(Context context) {
        super(context);
    }

    public YouTubeTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
