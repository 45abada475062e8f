/*
 * Pairs one playlist track (ApiTrack) with the container it came from (ContainerShort), as decoded
 * by Gson from each entry of a playlist's items array. PlaylistApi reads the track for counts and
 * durations, and toTrack merges both parts into a catalog Track.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import app.container.PlayableItem;
import app.container.ContainerSource;
import app.di3.ConfigModule;

import com.google.gson.annotations.SerializedName;

import app.catalog2.LegacyTrack;
import app.catalog2.Track;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;

import app.playback7.ReleaseContainer;

import app.util2.DateUtils;
import app.util2.SupportState;

public class PlaylistItem implements PlayableItem {
    @SerializedName("ID")
    private int id;

    @SerializedName("track")
    public ApiTrack track;

    @SerializedName("playlistContainer")
    public ContainerShort playListContainer;

    /**
     * Used by PlaylistApi.setTracks; items made here have no playListContainer and no id.
     */
    public PlaylistItem(ApiTrack track) {
        this.track = track;
    }

    @Override
    public LegacyTrack getTrack() {
        return track;
    }

    @Override
    public ContainerSource getTracksContainer() {
        return playListContainer;
    }

    /**
     * Formats as "title,id", e.g. "Tweezer,123"; track must be non-null.
     */
    @NonNull
    @Override
    public String toString() {
        return track.getTitle() + "," + track.getId();
    }

    /**
     * Takes song id, title, duration, set number and HLS flag from the track, and artist, dates,
     * venue, page URL and container title from playListContainer, which must be non-null. The
     * album title argument is filled only when the container is an album; the remaining flags,
     * support state and business model are fixed values.
     */
    public Track toTrack() {
        // No picture gives ""; otherwise the picture's url is appended to the image host base.
        String imageUrl = playListContainer.pic != null ? ConfigModule.imageHost("https://s3.amazonaws.com/static.bravatec.net")
                + playListContainer.pic.url : "";
        return new Track(track.trackId,
                playListContainer.containerID,
                track.songTitle,
                "",
                playListContainer.artistName,
                playListContainer.artistID,
                DateUtils.parseDate(playListContainer.dateCreated),
                DateUtils.parseDate(playListContainer.getDatePerformanceDate()),
                imageUrl,
                playListContainer.pageURL,
                playListContainer.venueName,
                playListContainer.venueCity,
                playListContainer.venueState,
                playListContainer.getContainerTitle(),
                playListContainer.isAlbum()? playListContainer.getContainerTitle() : null,
                playListContainer.containerInfo,
                track.totalRunningTime,
                track.getSetNumber(),
                false,
                track.isHls(),
                true,
                SupportState.Unknown,
                ReleaseContainer.BusinessModel.Subscription);
    }
}
