/*
 * Gson-mapped pass for a purchased show or webcast, serving as a ContainerSource. Its getters
 * derive display values through fallbacks: cover image, then img on the image host; venue, then
 * album title. Flags come from the format string, skuInfo.format, status and the event booleans.
 * toWebcast parses the event and performance date strings and packs these values into a Webcast.
 * skuInfo must be non-null for getSkuId, equals, hashCode and toWebcast.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import app.container.ContainerSource;
import app.di3.ConfigModule;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.catalog2.LegacyTrack;
import app.catalog2.Webcast;

import app.util2.DateUtils;

public class Pass implements ContainerSource {
    @SerializedName("passID") public int passID;
    @SerializedName("pageURL") public String pageURL;
    @SerializedName("showTitle") public String showTitle;
    @SerializedName("artistName") public String artistName;
    @SerializedName("containerID") public String containerID;
    @SerializedName("containerType") public int containerType;
    @SerializedName("containerTypeStr") public String containerTypeStr;
    @SerializedName("img") public Pic img;

    /**
     * Required: getSkuId, equals, hashCode, isVOD and toWebcast dereference it without a null
     * check.
     */
    @SerializedName("skuInfo") public SkuInfo skuInfo;

    @SerializedName("availabilityType") public int availabilityType;
    @SerializedName("availabilityTypeStr") public String availabilityTypeStr;

    @SerializedName("canPlay") public boolean canPlay;

    @SerializedName("trackTitle") public String trackTitle;
    @SerializedName("albumTitle") public String albumTitle;
    @SerializedName("venue") public String venue;

    /**
     * These fields have no annotation, so Gson matches them by field name. isExpired and isLive
     * read the event flags.
     */
    public boolean isEvent;
    public boolean isEventLive;
    public boolean isEventPassed;

    @SerializedName("format") public String format;

    public int status;
    public int minutesLeft;
    public Date date;

    @SerializedName("performanceDate") public String performanceDate;
    /**
     * Kept as strings; getEventStartDate and getEventEndDate parse them on every call.
     */
    public String eventStartDate;
    public String eventEndDate;
    public Date startDate;
    public Date endDate;
    public String timeZoneToDisplay;
    public String venueName;
    public String venueCity;
    public String venueState;

    public String coverImage;

    /**
     * Codes compared with skuInfo.format. Only the two archive codes, 16 and 21, are used, and
     * either makes isVOD true.
     */
    public static final int PVSkuInfoFormatTypeSDWebcast = 15;
    public static final int PVSkuInfoFormatTypeSDWebcastArchive = 16;
    public static final int PVSkuInfoFormatTypeHDWebcast = 20;
    public static final int PVSkuInfoFormatTypeHDWebcastArchive = 21;

    /**
     * Values of status; only the Expired code is checked, in isExpired.
     */
    public static final int PVStashedItemStatusTypeInitiated = 0;
    public static final int PVStashedItemStatusTypeNotInitiated = 1;
    public static final int PVStashedItemStatusTypeExpired = 2;

    @Override
    public String getId() {
        return containerID;
    }

    @Override
    public String getSkuId() {
        // A skuID of 0 counts as absent. For example, 0 gives "" and 42 gives "42".
        return skuInfo.skuID == 0 ? "" : String.valueOf(skuInfo.skuID);
    }

    @Override
    public String getOrderId() {
        // Same rule for passID: 0 becomes "".
        return passID == 0 ? "" : String.valueOf(passID);
    }

    @Override
    public String getPrevId() {
        return "";
    }

    @Override
    public String getNextId() {
        return "";
    }

    @Override
    public String getTitle() {
        // The title shown for a pass is the artist name, not showTitle.
        return artistName;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public int getContainerType() {
        return -1;
    }

    @Override
    public boolean isPreorder() {
        // True only when availabilityType is exactly 2.
        return availabilityType == 2;
    }

    @Override
    public List<LegacyTrack> getTracks() {
        return null;
    }

    @Override
    public String getSubtitle() {

        // containerType 0 selects the venue as subtitle; every other type uses albumTitle.
        if (containerType == 0) {
            return venue;
        }
        return albumTitle;
    }

    @Override
    public String getImageUrl() {
        // An explicit coverImage wins. Without it, img's relative url is appended to the
        // configured image host, and with no img the result is "".
        if (!TextUtils.isEmpty(coverImage)) {
            return coverImage;
        }
        if (img == null) {
            return "";
        }
        return ConfigModule.imageHost("https://s3.amazonaws.com/static.app.example") + img.url;
    }

    @Override
    public String getInfo() {
        // Prefers the venue, falling back to albumTitle when the venue is null or empty.
        if (TextUtils.isEmpty(venue)) {
            return albumTitle;
        }
        return venue;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public String getVenueName() {
        return (venueName == null || venueName.isEmpty()) ? albumTitle : venueName;
    }

    @Override
    public String getVenueCity() {
        return venueCity;
    }

    @Override
    public String getVenueState() {
        return venueState;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getEventStartDate() {
        return DateUtils.parseDateMontreal(eventStartDate);
    }

    public Date getEventEndDate() {
        return DateUtils.parseDateMontreal(eventEndDate);
    }

    public boolean is4k() {
        // Accepts only the exact spellings "4k" or "4K" anywhere in format; isHd likewise checks
        // only "hd" and "HD", so "Hd" fails.
        return !TextUtils.isEmpty(format) && (format.contains("4k") || format.contains("4K"));
    }

    public boolean isHd() {
        return !TextUtils.isEmpty(format) && (format.contains("hd") || format.contains("HD"));
    }

    @Override
    public boolean equals(Object o) {
        // Passes are equal when their SKU ids match, whatever their other fields. hashCode returns
        // that same id, so the two stay consistent.
        return o instanceof Pass && skuInfo.skuID == ((Pass) o).skuInfo.skuID;
    }

    @Override
    public int hashCode() {
        return skuInfo.skuID;
    }

    public Webcast toWebcast() {
        // The event dates are passed twice: once as event dates and once as start/end dates
        Date eventStart = getEventStartDate();
        Date eventEnd = getEventEndDate();
        // Positional arguments must match Webcast's constructor. artistName appears twice, and the
        // performance date goes through parseDate instead of the Montreal parser. coverImage is
        // passed raw, without getImageUrl's fallbacks.
        return new Webcast(
                String.valueOf(containerID),
                String.valueOf(skuInfo.skuID),
                coverImage,
                showTitle,
                artistName,
                null,
                DateUtils.parseDate(performanceDate),
                artistName,
                eventStart,
                eventEnd,
                venueName,
                venueCity,
                venueState,
                timeZoneToDisplay,
                minutesLeft,
                isHd(),
                isExpired(),
                isVOD(),
                eventStart,
                eventEnd,
                status,
                false,
                isAudioOnly(),
                false,
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                null);
    }

    @Override
    public String toString() {
        return "performanceDate = " + performanceDate + "; " + "eventStartDate = " + eventStartDate;
    }

    private boolean isExpired() {
        // && binds before ||, so this means (event passed and not live) or status is Expired. For
        // example, passed=true, live=true, status=0 gives false.
        return isEventPassed && !isEventLive || status == PVStashedItemStatusTypeExpired;
    }

    private boolean isLive() {
        return isEventLive;
    }

    private boolean isVOD() {
        int format = skuInfo.format;
        return format == PVSkuInfoFormatTypeSDWebcastArchive || format == PVSkuInfoFormatTypeHDWebcastArchive;
    }

    private boolean isAudioOnly() {
        return false;
    }

    /**
     * Nested SKU data. Gson fills it by field name, and skuID and format feed the Pass's id,
     * equality and VOD logic.
     */
    public static class SkuInfo {
        public int skuID;
        public String skuIDExt;
        public String title;
        public int format;
        public String strFormat;
        public int skuType;
    }
}
