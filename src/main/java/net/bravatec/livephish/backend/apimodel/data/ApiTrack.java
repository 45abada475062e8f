/*
 * Track with full catalogue metadata: artist, container id, image, running time, venue, date,
 * year, show URL and offline flag. It overrides ApiSong's placeholders with these stored values.
 * Values arrive from Gson, the constructor and setters. isHls and getShowUrl derive their results
 * from stored strings. toTrack merges this track's id, title, label, duration, set number and HLS
 * flag with container-level values supplied by the caller into a catalog Track.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import app.content.PlaylistItem2;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.catalog2.Track;

import androidx.annotation.Nullable;

import app.playback7.ReleaseContainer;

import app.util2.SupportState;
import app.util2.StringUtils;

public class ApiTrack extends ApiSong implements PlaylistItem2 {
    /**
     * A single shared instance with empty strings and zero duration. Setters called on it change
     * it for every holder of the reference.
     */
    public static final ApiTrack EMPTY_TRACK = new ApiTrack("", "", "", "", 0, "");
    private static final String TRANSPORT_METHOD_HLS = "hls";
    private String artistName;
    private String containerId;
    private String imageUrl;
    /**
     * Raw track URL from the response; getPreviewUrl returns it unchanged.
     */
    @SerializedName("trackURL") public String trackUrl = "";
    @SerializedName("discNum") public int discNum;
    @SerializedName("trackLabel") public String trackLabel;
    /**
     * Returned by getDuration and passed to Track as the running time.
     */
    @SerializedName("totalRunningTime") public int totalRunningTime;
    @SerializedName("hhmmssTotalRunningTime") public String hhmmssTotalRunningTime;
    private String showUrl;
    private String venueName;
    private String venueCity;
    private String venueState;
    private String description;
    private Date date;
    private String year;
    private boolean isOffline;

    /**
     * The first argument is stored as trackId, not the inherited songId. Venue, date, description
     * and show URL stay null until their setters run.
     */
    public ApiTrack(String songId, String songTitle, String artistName,
                    String imageUrl, int totalRunningTime, String containerId) {
        this.trackId = songId;
        this.songTitle = songTitle;
        this.imageUrl = imageUrl;
        this.artistName = artistName;
        this.totalRunningTime = totalRunningTime;
        this.containerId = containerId;
    }

    @Override
    public void setImageUrl(String v) {
        imageUrl = v;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * True only for a non-blank transportMethod containing lowercase "hls". For example,
     * "http-hls" gives true, while "HLS" gives false because contains is case-sensitive.
     */
    @Override
    public boolean isHls() {
        return !StringUtils.isBlank(transportMethod) && transportMethod.contains(TRANSPORT_METHOD_HLS);
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPreviewUrl() {
        return trackUrl;
    }


    @Override
    public String getContainerId() {
        return containerId;
    }


    @Override
    public int getDuration() {
        return totalRunningTime;
    }


    @Override
    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    @Override
    public String getVenueCity() {
        return venueCity;
    }

    public void setVenueCity(String venueCity) {
        this.venueCity = venueCity;
    }

    @Override
    public String getVenueState() {
        return venueState;
    }

    public void setVenueState(String venueState) {
        this.venueState = venueState;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Builds an absolute share link. A null or empty showUrl yields the site base address. A value
     * already on the static asset host is returned as is. Any other value is treated as a path and
     * appended to the base, so "/shows/12" becomes base + "/shows/12".
     */
    @Override
    public String getShowUrl() {
        if (TextUtils.isEmpty(showUrl)) {
            return "https://www.app.example";
        }
        if (showUrl.startsWith("https://s3.amazonaws.com/static.app.example")) {
            return showUrl;
        }
        return "https://www.app.example" + showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    /**
     * Always null for this type, like the ApiSong default.
     */
    @Override
    @androidx.annotation.Nullable
    public String getItemUrl() {
        return null;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    /**
     * A null artist name or id prints as the text "null".
     */
    @Override
    public String toString() {
        return getSongTitle() + ", " + artistName + ", " + getId();
    }

    /**
     * The containerId parameter shadows the field, so the Track uses the caller's value, not the
     * stored one. Only the id, title, trackLabel, running time, set number and HLS flag come from
     * this object. Everything else, including the business model, comes from the arguments.
     */
    public Track toTrack(String containerId, String containerFixedTitle, String containerArtistId,
                         String containerImageUrl,
                         String containerVenueName,
                         String containerVenueCity,
                         String containerVenueState,
                         String containerShowUrl,
                         String containerDescription,
                         String containerDescription2,
                         String containerDescription3,
                         Date containerDate,
                         Date containerPerformanceDate,
                         boolean isAvailableForSubscribers,
                         boolean sony360ProductAvailability,
                         @androidx.annotation.Nullable ReleaseContainer.BusinessModel businessModel) {
        // Arguments are positional and must follow Track's constructor order: description2 and
        // description3 precede the first description there. The boolean parameter is converted to
        // a SupportState by parseValue.
        return new Track(
                getId(),
                containerId,
                getSongTitle(),
                trackLabel,
                containerFixedTitle,
                containerArtistId,
                containerDate,
                containerPerformanceDate,
                containerImageUrl,
                containerShowUrl,
                containerVenueName,
                containerVenueCity,
                containerVenueState,
                containerDescription2,
                containerDescription3,
                containerDescription,
                totalRunningTime,
                getSetNumber(),
                false,
                isHls(),
                isAvailableForSubscribers,
                SupportState.parseValue(sony360ProductAvailability),
                businessModel
        );
    }


}
