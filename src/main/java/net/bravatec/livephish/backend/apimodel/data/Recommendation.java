/*
 * Maps one recommended show or album from JSON into the ShowSummary interface and can turn it into
 * a catalog ContainerItem. isAlbum decides the kind from containerType and the performance date,
 * isShow is its negation, and toRecord builds an Event or an AlbumItem based on that choice.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.container.ShowSummary;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.catalog2.AlbumItem;
import app.catalog2.ContainerItem;
import app.catalog2.Event;

import androidx.annotation.Nullable;

import app.playback7.PlaybackSource;

import app.util2.DateUtils;

public class Recommendation implements ShowSummary {
    @SerializedName("containerID")
    String containerID;

    @SerializedName("pageURL")
    String pageURL;

    @SerializedName("picURL")
    String picURL;

    @SerializedName("titleName")
    String titleName;

    @SerializedName("performanceDateShort")
    String performanceDateShort;

    @SerializedName("artistName")
    String artistName;

    @SerializedName("venue")
    String venue;

    @SerializedName("venueCity")
    String venueCity;

    @SerializedName("venueState")
    String venueState;

    /**
     * Decoded from JSON into the PlaybackSource enum; getSubtitle tests only for SHOW, while
     * isAlbum tests for ALBUM.
     */
    @SerializedName("containerType")
    PlaybackSource containerType;

    @Override
    public String getDate() {
        return performanceDateShort;
    }

    @Override
    @NonNull
    public String getContainerId() {
        return containerID;
    }

    @Override
    public String getTitle() {
        return titleName;
    }

    /**
     * A show gives "city, state" (or whichever one is set), or the venue when both are empty. Any other type repeats the
     * title.
     */
    @Override
    public String getSubtitle() {
        if (containerType == PlaybackSource.SHOW) {
            if (TextUtils.isEmpty(venueCity) && TextUtils.isEmpty(venueState)) {
                return venue;
            }
            if (TextUtils.isEmpty(venueCity) || TextUtils.isEmpty(venueState)) {
                return TextUtils.isEmpty(venueCity) ? venueState : venueCity;
            }
            return venueCity + ", " + venueState;
        }
        return titleName;
    }

    @Override
    public String getImageUrl() {
        return picURL;
    }

    @Override
    @NonNull
    public String getArtistName() {
        return artistName;
    }

    @Override
    @androidx.annotation.Nullable
    public String getVenueName() {
        return venue;
    }

    @Override
    @androidx.annotation.Nullable
    public String getVenueCity() {
        return venueCity;
    }

    @Override
    @androidx.annotation.Nullable
    public String getVenueState() {
        return venueState;
    }

    public boolean isShow() {
        return !isAlbum();
    }

    /**
     * An entry counts as an album if its type is ALBUM, or if its date is empty or "-1", whatever
     * its type; a SHOW with date "-1" is therefore treated as an album by isShow and toRecord.
     */
    public boolean isAlbum() {
        return containerType == PlaybackSource.ALBUM || TextUtils.isEmpty(performanceDateShort)
                || "-1".equals(performanceDateShort);
    }

    /**
     * Shows keep venue, city, state and the parsed performance date in an Event, and get new
     * Date() for two other date fields; albums keep only id, URLs, title, parsed date and artist.
     * Blank text fields are passed as "".
     */
    public ContainerItem toRecord() {
        if (isShow()) {
            return new Event(containerID, pageURL, picURL, "",
                    titleName, "",  "", "", "",
                    DateUtils.parseDate(performanceDateShort), artistName, false, new Date(),
                    new Date(), venue, venueCity, venueState, "");
        } else {
            return new AlbumItem(containerID, pageURL, picURL, titleName, "", "", "", "",
                    DateUtils.parseDate(performanceDateShort), artistName, false, "");
        }
    }
}
