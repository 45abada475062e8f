package com.github.vkay94.timebar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.timebar.Chapter;
import ui.timebar.TimeBar;

/**
 * Stand-in for the chapter-aware time bar library (not served by the registry): ExoPlayer's own
 * DefaultTimeBar, which the player controls drive through ExoPlayer's TimeBar interface; it keeps
 * the chapters, chapter listeners and preview it is given (it draws no chapter segments).
 */
public class YouTubeTimeBar extends DefaultTimeBar implements TimeBar {
    private final List<TimeBarListener> timeBarListeners = new ArrayList<>();
    private List<? extends Chapter> chapters = Collections.emptyList();
    private YouTubeTimeBarPreview preview;
    private long position;
    private long bufferedPosition;
    private long duration;

    public YouTubeTimeBar(Context context) {
        super(context);
    }

    public YouTubeTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(TimeBarListener listener) {
        timeBarListeners.add(listener);
    }

    @Override
    public void removeListener(TimeBarListener listener) {
        timeBarListeners.remove(listener);
    }

    public List<? extends Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<? extends Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setPreviewLoader(YouTubeTimeBarPreview preview) {
        this.preview = preview;
    }

    public void reset() {
        chapters = Collections.emptyList();
        setPosition(0);
        setBufferedPosition(0);
        setDuration(0);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        super.setPosition(position);
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        super.setBufferedPosition(bufferedPosition);
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        super.setDuration(duration);
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getBufferedPosition() {
        return bufferedPosition;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
