/*
 * A downloadable playlist that also serves as an AlbumItem: DownloadItem supplies id, name, size,
 * running time and offline state, and this class adds a shortened link and a track list. The
 * AlbumItem getters map onto those fields, and toMediaContainer passes the tracks on for playback.
 * Parcelling appends the link and tracks after the DownloadItem fields.
 */
package app.catalog2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;

import app.content.AlbumItem;
import app.playback7.PlaybackSource;

import net.bravatec.livephish.player.MediaContainer;

public class Playlist extends DownloadItem implements AlbumItem {

    private final List<Track> tracks;
    private final String shortenedLink;

    public Playlist(String id, String name, String imageLink, int size, int duration, String shortenedLink, boolean isOffline,
                    List<Track> tracks, String createDate) {
        super(id, name, imageLink, size, duration, isOffline, createDate);
        this.shortenedLink = shortenedLink;
        this.tracks = tracks;
    }

    /**
     * Reads the shortened link and tracks after the DownloadItem fields, in the order
     * writeToParcel writes them.
     */
    protected Playlist(Parcel in) {
        super(in);
        this.shortenedLink = in.readString();
        this.tracks = new ArrayList<>();
        // readList fills the fresh list in place, rebuilding each track with Track's class loader.
        in.readList(this.tracks, Track.class.getClassLoader());
    }

    /**
     * Copies every constructor field but offline, which takes the given value; the track list is
     * shared rather than copied, and progress and error start fresh.
     */
    public Playlist(@NonNull Playlist source, boolean offline) {
        this(source.id, source.name, source.imageLink, source.size, source.totalRunningTime, source.shortenedLink,
                offline, source.tracks, source.createDate);
    }

    @Nullable
    @Override
    public String getArtistName() {
        return null;
    }

    @Nullable
    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public int getDuration() {
        return getTotalRunningTime();
    }

    @Override
    public String getImageUrl() {
        // The first track's image stands for the playlist; a null or empty list gives an empty
        // string.
        if (tracks != null && tracks.size() > 0) {
            return tracks.get(0).getImageUrl();
        }
        return "";
    }

    @Nullable
    @Override
    public String getItemUrl() {
        return shortenedLink;
    }

    @Nullable
    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public int getTracksNumber() {
        // The count comes from the size field given at construction, not from the track list.
        return getSize();
    }

    public String getShortenedLink() {
        return shortenedLink;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public MediaContainer toMediaContainer() {
        return new MediaContainer(getTracks(), PlaybackSource.PLAYLIST, false, isOffline(), getId());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // the link and tracks.
        super.writeToParcel(dest, flags);
        dest.writeString(shortenedLink);
        dest.writeList(tracks);
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel source) {
            return new Playlist(source);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
