/*
 * Gson-mapped song record that fills the LegacyTrack contract. Most interface methods return fixed
 * placeholders (empty string, null, zero, false or SupportState.Unknown). The real values come
 * only from the deserialized trackId, songTitle and setNum and from the title, container-title and
 * business-model setters. ApiTrack extends this class and replaces many placeholders with stored
 * fields. Equality and hashing use trackId and songTitle together.
 */
package net.bravatec.livephish.backend.apimodel.data;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import app.catalog2.LegacyTrack;

import app.playback7.ReleaseContainer;

import net.bravatec.livephish.player.MediaContainer;

import org.jetbrains.annotations.NotNull;

import app.util2.SupportState;

public class ApiSong implements LegacyTrack {
    /**
     * Track identity: getId returns it, and equals and hashCode combine it with songTitle.
     */
    @SerializedName("trackID") public String trackId;
    @SerializedName("songID") protected int songId;
    /**
     * The empty-string default lets getTitle and toString return "" instead of null when no title
     * has been set.
     */
    @SerializedName("songTitle") protected String songTitle = "";
    @SerializedName("clipURL") private String clipUrl = "";
    protected String transportMethod;
    /**
     * Without an annotation, Gson fills this and containerTitle from JSON keys spelled the same as
     * the fields.
     */
    public String albumTitle;
    public String containerTitle;

    @SerializedName("setNum")
    private int setNum;

    @SerializedName("trackNum")
    private int trackNum;
    private ReleaseContainer.BusinessModel businessModel;
    private String mOrderId;
    private String mSkuId;

    public void setTitle(String title) {
        songTitle = title;
    }

    public void setContainerTitle(String title) {
        this.containerTitle = title;
    }

    /**
     * Deliberately ignores the value here. ApiTrack overrides it to store the URL.
     */
    @Override
    public void setImageUrl(String v) {


    }

    /**
     * Always false at this level. ApiTrack derives it from transportMethod.
     */
    @Override
    public boolean isHls() {
        return false;
    }


    @Override
    public boolean isAvailableForSubscribers() {
        return true;
    }

    @Override
    @NotNull
    public SupportState getSony360ProductAvailability() {
        return SupportState.Unknown;
    }

    @Override
    public String getId() {
        return trackId;
    }

    @Override
    public String getSharingAlbumTitle() {
        return albumTitle;
    }

    @Override
    public String getContainerTitle() {
        return containerTitle;
    }

    @Override
    public String getTitle() {
        return songTitle;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }


    @Override
    public String getSongTitle() {
        return songTitle;
    }


    @Override
    public String getArtistName() {
        return "";
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public String getArtistId() {
        return null;
    }

    /**
     * The int is autoboxed, so this never returns null despite the annotation. A missing setNum
     * gives 0.
     */
    @org.jetbrains.annotations.Nullable
    @Override
    public Integer getSetNumber() {
        return setNum;
    }

    /**
     * Placeholder values; ApiTrack overrides this and getDuration with its stored container id and
     * running time.
     */
    @Override
    public String getContainerId() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }


    @Override
    public String getVenueName() {
        return null;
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
    public Date getDate() {
        return null;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return null;
    }


    @Override
    public String getShowUrl() {
        return null;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public String getItemUrl() {
        return null;
    }


    /**
     * Holds only what setBusinessModel stored; nothing here derives it from the JSON.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public ReleaseContainer.BusinessModel getBusinessModel() {
        return businessModel;
    }

    @Override
    public void setBusinessModel(@org.jetbrains.annotations.Nullable ReleaseContainer.BusinessModel businessModel) {
        this.businessModel = businessModel;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @org.jetbrains.annotations.Nullable
    public String showName(boolean fullName) {
        return null;
    }

    /**
     * Returns songTitle through getTitle. ApiTrack overrides it with a richer form.
     */
    @Override
    public String toString() {
        return getTitle();
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    @NotNull
    public MediaContainer toMediaContainer() {
        return null;
    }

    @Override
    @NotNull
    public String getLabel() {
        return "";
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Date getDateCreated() {
        return null;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Date getPerformanceDate() {
        return null;
    }

    /**
     * Requires the exact same runtime class, so an ApiSong and an ApiTrack with the same trackId
     * and title are not equal. Both fields are compared null-safely: two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiSong song = (ApiSong) o;

        if (trackId != null ? !trackId.equals(song.trackId) : song.trackId != null) return false;
        return songTitle != null ? songTitle.equals(song.songTitle) : song.songTitle == null;

    }

    /**
     * Uses the same fields as equals, keeping the hash contract. With both fields null the result
     * is 0; otherwise it is 31 times the trackId hash plus the title hash.
     */
    @Override
    public int hashCode() {
        int result = trackId != null ? trackId.hashCode() : 0;
        result = 31 * result + (songTitle != null ? songTitle.hashCode() : 0);
        return result;
    }
}
