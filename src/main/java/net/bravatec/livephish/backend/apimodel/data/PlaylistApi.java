/*
 * Holds one user playlist as the server sends it (fields filled through Gson's SerializedName
 * mapping) and exposes it both as a PlaylistContainer and as an AlbumItem. Counts, running time
 * and track lists come from the items list when it is non-empty, and otherwise from the stored
 * numTracks and totalRunningTime. Image paths are normalized against the base from
 * ConfigModule.imageHost by both setImageUrl and getImageUrl. toPlaylist, toPlaylistDetails and
 * toShareablePlaylist turn the same state into catalog objects or a sharing view.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.container.PlaylistContainer;
import app.di3.ConfigModule;

import app.common.FormatUtils;

import app.content.AlbumItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.catalog2.DownloadItem;
import app.catalog2.LegacyTrack;
import app.catalog2.Playlist;
import app.catalog2.Track;

import androidx.annotation.Nullable;

import app.util2.DateUtils;

public class PlaylistApi implements PlaylistContainer, AlbumItem {
    @SerializedName("ID")
    private String id;

    @SerializedName("playListName")
    private String playListName = "";

    @SerializedName("userID")
    private int userID;

    @SerializedName("hhmmssTotalRunningTime")
    private String hhmmssTotalRunningTime = "";

    @SerializedName("totalRunningTime")
    private int totalRunningTime;

    @SerializedName("playListUserInvalid")
    private boolean playListUserInvalid;

    @SerializedName("alreadyExistsFlag")
    private boolean alreadyExistsFlag;

    /**
     * Returned as-is by getItemUrl, getShortenedLink, toPlaylistDetails and the shareable view; no
     * setter here.
     */
    protected String shortenedLink;

    /**
     * May hold either a relative path or an already-prefixed URL; setImageUrl and getImageUrl both
     * check for the host prefix so it is never added twice.
     */
    public String playlistImage;

    /**
     * When non-null and non-empty, this list overrides numTracks and totalRunningTime in size()
     * and getTotalRunningTime; setTracks replaces it wholesale.
     */
    @SerializedName("items")
    public ArrayList<PlaylistItem> items;

    /**
     * Fallback track count used by size() when items is empty, and used directly by toPlaylist and
     * the shareable view.
     */
    private int numTracks;

    private String artistName;

    private String createDate;

    private boolean isOffline;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public int getDuration() {
        return getTotalRunningTime();
    }

    @Override
    public String getDurationString() {
        return FormatUtils.formatDuration(getTotalRunningTime());
    }

    /**
     * Never returns null: a null name becomes "", unlike getTitle and getInfo, which pass the raw
     * field through.
     */
    @Override
    public String getName() {
        return playListName == null ? "" : playListName;
    }

    @Override
    public String getArtistName() {
        return "";
    }

    @Override
    public String getVenueName() {
        return "";
    }

    @Override
    public String getVenueCity() {
        return null;
    }

    @Override
    public String getVenueState() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    @androidx.annotation.Nullable
    public String getItemUrl() {
        return shortenedLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.playListName = name;
    }

    public void setNumTracks(int numTracks) {
        this.numTracks = numTracks;
    }

    public void setTotalRunningTime(int totalRunningTime) {
        this.totalRunningTime = totalRunningTime;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    @Override
    public int getContainerType() {
        return -1;
    }

    @Override
    public String getTitle() {
        return playListName;
    }

    @Override
    public String getInfo() {
        return playListName;
    }

    /**
     * Empty or null image gives "". A path already starting with the host base is returned
     * unchanged; otherwise the base is prepended, so "/p/a.jpg" becomes base + "/p/a.jpg".
     */
    @Override
    public String getImageUrl() {
        if (TextUtils.isEmpty(playlistImage)) {
            return "";
        }
        if (playlistImage.startsWith(ConfigModule.imageHost("https://s3.amazonaws.com/static.bravatec.net"))) {
            return playlistImage;
        }
        return ConfigModule.imageHost("https://s3.amazonaws.com/static.bravatec.net") + playlistImage;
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
        return "";
    }

    @Override
    public String getPrevId() {
        return "";
    }

    /**
     * With items present, the stored field is ignored and durations are summed, e.g. tracks of 180
     * and 240 give 420. Each item must return a non-null track from getTrack.
     */
    @Override
    public int getTotalRunningTime() {
        if (items == null || items.isEmpty()) {
            return totalRunningTime;
        }

        int total = 0;
        for (PlaylistItem item : items) {
            total+= item.getTrack().getDuration();
        }

        return total;
    }

    @Override
    public int getTracksNumber() {
        return size();
    }

    /**
     * Copies each LegacyTrack's fields into a new ApiTrack wrapped in a PlaylistItem, then swaps
     * in the new list, so size() and getTotalRunningTime follow these tracks afterwards. The new
     * items carry no playlistContainer.
     */
    public void setTracks(ArrayList<LegacyTrack> tracks) {
        ArrayList<PlaylistItem> items = new ArrayList<>(tracks.size());
        for (LegacyTrack track : tracks) {
            ApiTrack item = new ApiTrack(track.getId(), track.getTitle(), track.getArtistName(), track.getImageUrl(),
                    track.getDuration(), track.getContainerId());
            item.setDescription(track.getDescription());
            item.setDate(track.getDate());
            item.setVenueName(track.getVenueName());
            item.setVenueState(track.getVenueState());
            item.setVenueCity(track.getVenueCity());
            item.setOffline(track.isOffline());
            item.setContainerTitle(track.getContainerTitle());
            item.setBusinessModel(track.getBusinessModel());
            items.add(new PlaylistItem(item));
        }
        this.items = items;
    }

    /**
     * Gives the item count when items has entries; otherwise gives numTracks, which is 0 when
     * nothing was set.
     */
    @Override
    public int size() {
        if (items != null && items.size() > 0) {
            return items.size();
        }

        if (numTracks > 0) {
            return numTracks;
        }

        if (items == null || items.isEmpty()) {
            return numTracks;
        }

        return items.size();
    }

    @Override
    public String getShortenedLink() {
        return shortenedLink;
    }

    /**
     * Empty or null input is ignored and leaves the previous image in place; otherwise the value
     * is stored already prefixed with the image host base.
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(ConfigModule.imageHost("https://s3.amazonaws.com/static.bravatec.net"))) {
            playlistImage = url;
        } else {
            playlistImage = ConfigModule.imageHost("https://s3.amazonaws.com/static.bravatec.net") + url;
        }
    }

    /**
     * Uses the stored numTracks and totalRunningTime fields, not size() or the summed durations,
     * so these can differ from what getTracksNumber reports.
     */
    public DownloadItem toPlaylist() {
        return new DownloadItem(id, playListName, getImageUrl(), numTracks, totalRunningTime, false,
                createDate);
    }

    /**
     * The track count comes from items (0 when null), and running time from the stored field.
     * fallbackName is used only when playListName is null or empty, e.g. name "" with fallback
     * "Mix" gives "Mix". Each item's toTrack needs its playlistContainer set.
     */
    public Playlist toPlaylistDetails(String fallbackName) {
        List<Track> tracks;
        if (items == null) {
            tracks = new ArrayList<>();
        } else {
            tracks = new ArrayList<>(items.size());
            for (PlaylistItem item : items) {
                tracks.add(item.toTrack());
            }
        }

        String name = !TextUtils.isEmpty(playListName) ? playListName : fallbackName;

        return new Playlist(id, name, getImageUrl(), items == null ? 0 : items.size(),
                totalRunningTime, shortenedLink, false, tracks, createDate);
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getSkuId() {
        return null;
    }

    /**
     * Builds a new list on each call, so callers can change it without touching items; a null
     * items list gives an empty list.
     */
    @Override
    public List<LegacyTrack> getTracks() {
        if (items == null) {
            return new ArrayList<>(0);
        }

        ArrayList<LegacyTrack> set = new ArrayList<>(items.size());
        for (PlaylistItem item : items) {
            set.add(item.getTrack());
        }

        return set;
    }

    /**
     * The anonymous AlbumItem reads the outer instance's fields at each call rather than copying
     * them, so later changes to this playlist show through.
     */
    public AlbumItem toShareablePlaylist() {
        return new AlbumItem() {
            @NonNull
            @Override
            public String getId() {
                return PlaylistApi.this.id;
            }

            @androidx.annotation.Nullable
            @Override
            public String getTitle() {
                return PlaylistApi.this.playListName;
            }

            @androidx.annotation.Nullable
            @Override
            public String getItemUrl() {
                return PlaylistApi.this.shortenedLink;
            }

            @androidx.annotation.Nullable
            @Override
            public String getArtistName() {
                return artistName;
            }

            @androidx.annotation.Nullable
            @Override
            public Date getDate() {
                // createDate is parsed on every call; the result depends on DateUtils.parseDate
                // for null or badly formed values.
                return DateUtils.parseDate(createDate);
            }

            @Override
            public int getTracksNumber() {
                // Reports the numTracks field rather than size(), so it stays 0 when only items
                // was filled.
                return numTracks;
            }

            @androidx.annotation.Nullable
            @Override
            public String getImageUrl() {
                return PlaylistApi.this.getImageUrl();
            }

            @Override
            public int getDuration() {
                return PlaylistApi.this.getDuration();
            }
        };
    }
}
