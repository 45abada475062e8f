/*
 * An immutable value for one playlist row: all six fields are set once in the constructor and read
 * through getters, with getId as a second name for the id. Equality and hash code cover every
 * field, so two instances match only when id, name, duration, track count, image and offline flag
 * all agree; a change in the offline flag alone makes a different value.
 */
package playlists;

import java.util.Objects;

/**
 * One playlist as the stash screens list it: built from a PlaylistContainer by
 * app.converter.toPlaylistItem, with its offline state read once at that time.
 */
public final class PlaylistData {
    private final String playlistId;
    private final String name;
    private final String duration;
    private final int trackCount;
    private final String imageUrl;
    private final boolean offline;

    public PlaylistData(String playlistId, String name, String duration, int trackCount,
                        String imageUrl, boolean offline) {
        this.playlistId = playlistId;
        this.name = name;
        this.duration = duration;
        this.trackCount = trackCount;
        this.imageUrl = imageUrl;
        this.offline = offline;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    /** The same id as {@link #getPlaylistId()}. */
    public String getId() {
        return playlistId;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOffline() {
        return offline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaylistData)) return false;
        PlaylistData that = (PlaylistData) o;
        // Primitives compare directly, while object fields go through Objects.equals, so null
        // fields match null fields without throwing.
        return trackCount == that.trackCount && offline == that.offline
                && Objects.equals(playlistId, that.playlistId) && Objects.equals(name, that.name)
                && Objects.equals(duration, that.duration) && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hash codes.
        return Objects.hash(playlistId, name, duration, trackCount, imageUrl, offline);
    }
}
