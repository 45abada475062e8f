package com.github.vkay94.timebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the chapter preview of the time bar library (not served by the registry): the area
 * above the time bar where a chapter's preview shows; it keeps the frame duration and the listener
 * that loads a position's thumbnail.
 */
public class YouTubeTimeBarPreview extends FrameLayout {
    private long durationPerFrame;
    private Listener listener;

    public YouTubeTimeBarPreview(Context context) {
        super(context);
    }

    public YouTubeTimeBarPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeTimeBarPreview durationPerFrame(long durationPerFrame) {
        this.durationPerFrame = durationPerFrame;
        return this;
    }

    public YouTubeTimeBarPreview previewListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Loads the thumbnail of a position into the preview's image. */
    public interface Listener {
        void loadThumbnail(ImageView imageView, long position);
    }
}
