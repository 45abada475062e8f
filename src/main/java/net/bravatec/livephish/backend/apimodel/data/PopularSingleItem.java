/*
 * Adapts a single popular song entry, decoded as a ContainerShort plus song and container titles,
 * to the container interface. It has no tracks, no preorder, video or neighbours, and maps title
 * and venue name to the song title.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.catalog2.LegacyTrack;
import app.di3.ConfigModule;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;

public class PopularSingleItem extends ContainerShort {

    @SerializedName("songTitle")
    public String songTitle;

    @SerializedName("containerTitle")
    public String containerTitle;

    /**
     * Not annotated, so it is filled only by whatever code sets it; getDate returns it unchanged.
     */
    public Date date;

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public List<LegacyTrack> getTracks() {
        return Collections.emptyList();
    }

    @Override
    public String getTitle() {
        return songTitle;
    }

    @Override
    public String getSubtitle() {
        // Always joins city and state with ", ", even when either is null or empty.
        return venueCity + ", " + venueState;
    }

    @Override
    public String getDateString() {
        // Falls back to the container title when there is no show date, e.g. an album entry shows
        // its title instead.
        if (TextUtils.isEmpty(showDate)) {
            return containerTitle;
        }
        return showDate;
    }

    @Override
    public String getInfo() {
        return showDate;
    }

    @Override
    public String getImageUrl() {
        // The picture url is appended to the image host base without the prefix check used in
        // PlaylistApi.
        return pic == null ? "" : ConfigModule.imageHost("https://s3.amazonaws.com/static.bravatec.net") + pic.url;
    }

    @Override
    public String getVenueName() {
        return songTitle;
    }

    @Override
    public boolean isPreorder() {
        return false;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public String getNextId() {
        return null;
    }

    @Override
    public String getPrevId() {
        return null;
    }
}
