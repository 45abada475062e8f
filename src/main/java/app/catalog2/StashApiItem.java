/*
 * Gson-mapped record for one stash entry from the API, turned into display objects on demand.
 * toDisplayItem chooses by permissionType: "container" becomes a StashListItem dated by album
 * release or by performance, depending on whether albumTitle is set. "track" becomes a
 * ShowContainer using the same date choice, and any other value maps to the shared EmptyContainer.
 * Dates arrive as strings and are parsed through DateUtils.parseDate only when one of these
 * conversions runs. equals and hashCode cover every mapped field, so two items are equal only if
 * the full payload matches.
 */
package app.catalog2;

import app.util2.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class StashApiItem {

    /**
     * The two permissionType values toDisplayItem recognizes; String.equals makes the comparison
     * exact and case-sensitive.
     */
    private static final String CONTAINER_TYPE = "container",
            TRACK_TYPE = "track";

    /**
     * Each SerializedName gives the JSON key Gson maps into the field below it. Renaming the Java
     * field leaves the mapping intact; changing the annotation does not.
     */
    @SerializedName("containerID")
    public String containerId;

    @SerializedName("artistName")
    public String artistName;

    @SerializedName("showTitle")
    public String showTitle;

    @SerializedName("trackTitle")
    public String trackTitle;

    @SerializedName("albumTitle")
    public String albumTitle;

    @SerializedName("performanceDate")
    public String performanceDate;

    @SerializedName("albumReleaseDate")
    public String albumReleaseDate;

    @SerializedName("venueName")
    public String venueName;

    @SerializedName("venueCity")
    public String venueCity;

    @SerializedName("venueState")
    public String venueState;

    /**
     * Package-private like permissionType, but Gson still fills it, because it sets fields by
     * reflection regardless of access.
     */
    @SerializedName("isInSubscriptionProgram")
    boolean inSubscriptionProgram;

    @SerializedName("stashInclude")
    public boolean includeInStash;

    @SerializedName("coverImage")
        public String coverImage;

    @SerializedName("venue")
    public String venue;

    @SerializedName("permissionType")
    String permissionType;

    @SerializedName("trackLabel")
    public String trackLabel;

    @SerializedName("apiContainerCall")
    public String apiContainerCall;

    /**
     * Sets twelve of the fields; venue, trackLabel, apiContainerCall, inSubscriptionProgram and
     * includeInStash keep their defaults of null or false.
     */
    StashApiItem(String containerID, String artistName,
                 String showTitle, String trackTitle,
                 String albumTitle, String permissionType,
                 String performanceDate, String albumReleaseDate,
                 String venueName, String venueCity, String venueState, String coverImage) {
        this.containerId = containerID;
        this.artistName = artistName;
        this.showTitle = showTitle;
        this.trackTitle = trackTitle;
        this.albumTitle = albumTitle;
        this.permissionType = permissionType;
        this.performanceDate = performanceDate;
        this.albumReleaseDate = albumReleaseDate;
        this.venueName = venueName;
        this.venueCity = venueCity;
        this.venueState = venueState;
        this.coverImage = coverImage;
    }

    private StashListItem toAlbumItem() {
        return new StashListItem(this, parseAlbumReleaseDate());
    }

    private StashListItem toShowItem() {
        return new StashListItem(this, parsePerformanceDate());
    }

    private Date parseAlbumReleaseDate() {
        return parseDateString(albumReleaseDate);
    }

    private Date parsePerformanceDate() {
        return parseDateString(performanceDate);
    }

    /**
     * Same album-versus-show date choice as toListItem, in one expression: a non-null albumTitle,
     * even an empty one, selects albumReleaseDate.
     */
    private Date parseItemDate() {
        return DateUtils.parseDate(hasAlbumTitle() ? albumReleaseDate : performanceDate);
    }

    /**
     * Only null counts as missing; an empty album title still makes the item an album.
     */
    private boolean hasAlbumTitle() {
        return albumTitle != null;
    }

    private Date parseDateString(String dateStr) {
        return DateUtils.parseDate(dateStr);
    }

    /**
     * Example: albumTitle "Live" with albumReleaseDate set gives an album entry dated by release;
     * albumTitle null gives a show entry dated by performanceDate.
     */
    private StashListItem toListItem() {
        if (hasAlbumTitle()) return toAlbumItem();
        else return toShowItem();
    }

    private ShowContainer toTrackItem() {
        return new ShowContainer(this, parseItemDate());
    }

    /**
     * Compares all seventeen mapped fields, the two booleans first; the getClass check keeps
     * subclasses from matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StashApiItem apiItem = (StashApiItem) o;

        if (inSubscriptionProgram != apiItem.inSubscriptionProgram) return false;
        if (includeInStash != apiItem.includeInStash) return false;
        if (containerId != null ? !containerId.equals(apiItem.containerId) : apiItem.containerId != null)
            return false;
        if (coverImage != null ? !coverImage.equals(apiItem.coverImage) : apiItem.coverImage != null)
            return false;
        if (artistName != null ? !artistName.equals(apiItem.artistName) : apiItem.artistName != null)
            return false;
        if (performanceDate != null ? !performanceDate.equals(apiItem.performanceDate) : apiItem.performanceDate != null)
            return false;
        if (venue != null ? !venue.equals(apiItem.venue) : apiItem.venue != null) return false;
        if (showTitle != null ? !showTitle.equals(apiItem.showTitle) : apiItem.showTitle != null)
            return false;
        if (trackTitle != null ? !trackTitle.equals(apiItem.trackTitle) : apiItem.trackTitle != null)
            return false;
        if (albumTitle != null ? !albumTitle.equals(apiItem.albumTitle) : apiItem.albumTitle != null)
            return false;
        if (venueName != null ? !venueName.equals(apiItem.venueName) : apiItem.venueName != null)
            return false;
        if (venueCity != null ? !venueCity.equals(apiItem.venueCity) : apiItem.venueCity != null)
            return false;
        if (venueState != null ? !venueState.equals(apiItem.venueState) : apiItem.venueState != null)
            return false;
        if (permissionType != null ? !permissionType.equals(apiItem.permissionType) : apiItem.permissionType != null)
            return false;
        if (trackLabel != null ? !trackLabel.equals(apiItem.trackLabel) : apiItem.trackLabel != null)
            return false;
        if (apiContainerCall != null ? !apiContainerCall.equals(apiItem.apiContainerCall) : apiItem.apiContainerCall != null)
            return false;
        return albumReleaseDate != null ? albumReleaseDate.equals(apiItem.albumReleaseDate) : apiItem.albumReleaseDate == null;

    }

    /**
     * Mixes the same seventeen fields with the usual multiply-by-31 chain, counting null as 0 and
     * booleans as 1 or 0, so equal items hash alike. A field added to equals must be added here
     * too.
     */
    @Override
    public int hashCode() {
        int result = containerId != null ? containerId.hashCode() : 0;
        result = 31 * result + (coverImage != null ? coverImage.hashCode() : 0);
        result = 31 * result + (artistName != null ? artistName.hashCode() : 0);
        result = 31 * result + (performanceDate != null ? performanceDate.hashCode() : 0);
        result = 31 * result + (venue != null ? venue.hashCode() : 0);
        result = 31 * result + (showTitle != null ? showTitle.hashCode() : 0);
        result = 31 * result + (trackTitle != null ? trackTitle.hashCode() : 0);
        result = 31 * result + (albumTitle != null ? albumTitle.hashCode() : 0);
        result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
        result = 31 * result + (venueCity != null ? venueCity.hashCode() : 0);
        result = 31 * result + (venueState != null ? venueState.hashCode() : 0);
        result = 31 * result + (inSubscriptionProgram ? 1 : 0);
        result = 31 * result + (includeInStash ? 1 : 0);
        result = 31 * result + (permissionType != null ? permissionType.hashCode() : 0);
        result = 31 * result + (trackLabel != null ? trackLabel.hashCode() : 0);
        result = 31 * result + (apiContainerCall != null ? apiContainerCall.hashCode() : 0);
        result = 31 * result + (albumReleaseDate != null ? albumReleaseDate.hashCode() : 0);
        return result;
    }

    /**
     * Only the name carries over and the id is the empty string, so artists built here match each
     * other by name alone under StashArtist.equals.
     */
    public StashArtist toArtist() {
        return new StashArtist(this.artistName, "");
    }

    /**
     * Any permissionType other than the two constants, such as "album", yields
     * EmptyContainer.INSTANCE rather than null.
     */
    public ContainerInfo toDisplayItem() {
        if (this.permissionType.equals(CONTAINER_TYPE)) {
            return this.toListItem();
        } else if (this.permissionType.equals(TRACK_TYPE)) {
            return this.toTrackItem();
        } else return EmptyContainer.INSTANCE;
    }

    /**
     * Shows only showTitle, so two different items can print the same.
     */
    @Override
    public String toString() {
        return "StashApiItem{" +
                "showTitle='" + showTitle + '\'' +
                '}';
    }
}
