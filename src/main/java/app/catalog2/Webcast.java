/*
 * A parcelable Event describing a streamed performance: its event window, sale end, SKU, time
 * zone, status, product formats and flags such as HD, VOD, audio-only, free and coming soon. Live
 * and availability checks treat ServerTimeSync.getSyncElapsedMs as the current time and compare it
 * with the stored dates. The Parcel constructor reads, after the Event part, exactly the order
 * writeToParcel writes, with -1 standing for each null date.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;

import app.content.ShowItem;
import app.timesync.ServerTimeSync;
import app.util2.DateUtils;
import app.util2.StringUtils;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;

public class Webcast extends Event implements ShowItem {

    /**
     * Bounds used by isLive; eventEnd also opens the window checked by isAvailable.
     */
    private final Date eventStart;
    private final Date eventEnd;

    private String skuId;
    private String timeZone;
    /**
     * Stored and parcelled as given; nothing here recounts it as time passes.
     */
    private long minutesLeft;
    private int status;
    private boolean isSubscriptionStreamOnly;
    private final boolean isUpcomingWebcastLive;
    private boolean isAudioOnly;
    @Nullable
    private final Date dateCreated;
    /**
     * The public constructor never sets this, so it stays null until setVideoReleaseType or a
     * parcel fills it.
     */
    private String videoReleaseType;
    private String containerInfo;
    private String artistId;
    private boolean isComingSoon;
    private boolean isExpired;
    private boolean isVod;
    private boolean isHd;
    protected boolean isFreeWebcast = false;
    private Date comingSoonStartDate;
    private List<ContainerShort.ProductFormat> productFormats;
    @Nullable
    private String freeWebcastNotes;
    private Date saleEndDate;

    public Webcast(String id, String skuId, String imageUrl, String title, String info, Date dateCreated, Date date,
                   String artistName, Date startDate, Date endDate, String venueName, String venueCity, String venueState,
                   String timeZone, long minutesLeft, boolean isHd, boolean isExpired, boolean isVOD, Date eventStart,
                   Date eventEnd, int status, boolean isSubscriptionStreamOnly, boolean isAudioOnly, boolean isFreeWebcast,
                   String containerInfo, String artistId, boolean isUpcomingWebcastLive,
                   List<ContainerShort.ProductFormat> productFormats, boolean isComingSoon, Date comingSoonStartDate,
                   String freeWebcastNotes, Date saleEndDate) {
        // info is passed for two consecutive Event arguments, false follows artistName, and the
        // text slots not taken from parameters are empty strings.
        super(id, "", imageUrl, "", title, "", "", info, info, date, artistName, false, startDate, endDate, venueName,
                venueCity, venueState, "");
        this.isHd = isHd;
        this.isExpired = isExpired;
        this.isVod = isVOD;
        this.eventStart = eventStart;
        this.eventEnd = eventEnd;
        this.skuId = skuId;
        this.timeZone = timeZone;
        this.minutesLeft = minutesLeft;
        this.status = status;
        this.isSubscriptionStreamOnly = isSubscriptionStreamOnly;
        this.isAudioOnly = isAudioOnly;
        this.isFreeWebcast = isFreeWebcast;
        this.containerInfo = containerInfo;
        this.artistId = artistId;
        this.isUpcomingWebcastLive = isUpcomingWebcastLive;
        this.productFormats = productFormats;
        this.comingSoonStartDate = comingSoonStartDate;
        this.isComingSoon = isComingSoon;
        this.freeWebcastNotes = freeWebcastNotes;
        this.dateCreated = dateCreated;
        this.saleEndDate = saleEndDate;
    }

    /**
     * After super(in), reads follow writeToParcel's order exactly; some flags travel as bytes and
     * others as ints, so each read must match its own write.
     */
    protected Webcast(Parcel in) {
        super(in);
        this.isHd = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.isVod = in.readByte() != 0;
        long startTime = in.readLong();
        this.eventStart = startTime == -1 ? null : new Date(startTime);
        long endTime = in.readLong();
        this.eventEnd = endTime == -1 ? null : new Date(endTime);
        this.skuId = in.readString();
        this.timeZone = in.readString();
        this.minutesLeft = in.readLong();
        this.status = in.readInt();
        // These three flags are ints written as 1 or 0, and only exactly 1 reads as true.
        this.isSubscriptionStreamOnly = in.readInt() == 1;
        this.isUpcomingWebcastLive = in.readInt() == 1;
        this.isComingSoon = in.readInt() == 1;
        long comingSoonStartTime = in.readLong();
        this.comingSoonStartDate = comingSoonStartTime == -1 ? null : new Date(comingSoonStartTime);
        long dateCreatedTime = in.readLong();
        this.dateCreated = dateCreatedTime == -1 ? null : new Date(dateCreatedTime);
        // A null videoReleaseType or artistId was written as an empty string, so after a round
        // trip it comes back empty rather than null.
        this.videoReleaseType = in.readString();
        this.artistId = in.readString();
        this.isAudioOnly = in.readByte() != 0;
        this.isFreeWebcast = in.readByte() != 0;
        this.containerInfo = in.readString();
        // Rebuilds the list written by writeList, using ProductFormat's class loader for the
        // elements.
        this.productFormats = in.readArrayList(ContainerShort.ProductFormat.class.getClassLoader());
        this.freeWebcastNotes = in.readString();
        long saleEndTime = in.readLong();
        this.saleEndDate = saleEndTime == -1 ? null : new Date(saleEndTime);
    }

    /**
     * Live only strictly between the bounds: at exactly eventStart or eventEnd, or with either
     * bound missing, it returns false.
     */
    public boolean isLive() {
        final Date currentDate = new Date(ServerTimeSync.getSyncElapsedMs());
        return eventStart != null &&
                eventEnd != null &&
                currentDate.after(eventStart) &&
                currentDate.before(eventEnd);
    }

    public boolean isSubscriptionStreamOnly() {
        return isSubscriptionStreamOnly;
    }

    public boolean isUpcomingWebcastLive() {
        return isUpcomingWebcastLive;
    }

    public boolean isVod() {
        return isVod;
    }

    public long getMinutesLeft() {
        return minutesLeft;
    }

    public static final Parcelable.Creator<Webcast> CREATOR = new Parcelable.Creator<Webcast>() {
        @Override
        public Webcast createFromParcel(Parcel in) {
            return new Webcast(in);
        }

        @Override
        public Webcast[] newArray(int size) {
            return new Webcast[size];
        }
    };

    @Nullable
    public List<ContainerShort.ProductFormat> getProductFormats() {
        return productFormats;
    }

    public void setVideoReleaseType(String container) {
        this.videoReleaseType = container;
    }

    public Date getEventEnd() {
        return eventEnd;
    }

    public Date getEventStart() {
        return eventStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public String getArtistId() {
        return artistId;
    }

    @Override
    public String getArtistName() {
        return artist;
    }

    @Nullable
    public Date getDateCreated() {
        return dateCreated;
    }

    @Override
    public int getDuration() {
        // Reports 0 instead of deriving a length from the event window.
        return 0;
    }

    @Override
    @Nullable
    public String getItemUrl() {
        // Only a free webcast exposes containerInfo as its item URL.
        return isFreeWebcast ? containerInfo : null;
    }

    @Override
    public boolean isInSubscriptionProgram() {
        // Always true, whatever isSubscriptionStreamOnly holds.
        return true;
    }

    public String getContainerInfo() {
        return containerInfo;
    }

    @Nullable
    public String getValidVideoUrl() {
        // Blank text becomes null first, and URLUtil.isValidUrl rejects null, so only a non-blank
        // value that URLUtil accepts is returned.
        String url = StringUtils.nullIfBlank(containerInfo);
        return URLUtil.isValidUrl(url) ? url : null;
    }

    @Nullable
    public Date getComingSoonStartDate() {
        return comingSoonStartDate;
    }

    public String getFreeWebcastNotes() {
        return freeWebcastNotes;
    }

    public Date getSaleEndDate() {
        return saleEndDate;
    }

    public String getShareText() {
        // While live the date is left out; otherwise the event date, formatted by DateUtils, leads
        // the venue name, city and state, all comma-joined.
        if (isLive()) {
            return StringUtils.joinWithComma(Arrays.asList(venueName, venueCity, venueState));
        } else {
            return StringUtils.joinWithComma(
                    Arrays.asList(DateUtils.formatMonthDayYear(date), venueName, venueCity, venueState));
        }
    }

    public String getSkuId() {
        return skuId;
    }

    public int getStatus() {
        return status;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVideoReleaseType() {
        return videoReleaseType;
    }

    @Override
    public String toString() {
        // Calls isLive, so the text reflects the synced clock at the moment it is built.
        return "Webcast{" +
                "date =" + getDate() +
                "; startDate =" + getStartTime() +
                "; isLive =" + isLive() +
                '}';
    }

    public boolean isAudioOnly() {
        return isAudioOnly;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }

    public boolean isExpired() {
        return isExpired;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Event's fields go first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isHd ? 1 : 0));
        dest.writeByte((byte) (isExpired ? 1 : 0));
        dest.writeByte((byte) (isVod ? 1 : 0));
        // Each nullable date is written as its time or -1, and the reader maps -1 back to null.
        dest.writeLong(eventStart != null ? eventStart.getTime() : -1L);
        dest.writeLong(eventEnd != null ? eventEnd.getTime() : -1L);
        dest.writeString(skuId);
        dest.writeString(timeZone);
        dest.writeLong(minutesLeft);
        dest.writeInt(status);
        dest.writeInt(isSubscriptionStreamOnly ? 1 : 0);
        dest.writeInt(isUpcomingWebcastLive ? 1 : 0);
        dest.writeInt(isComingSoon ? 1 : 0);
        dest.writeLong(comingSoonStartDate != null ? comingSoonStartDate.getTime() : -1L);
        dest.writeLong(dateCreated != null ? dateCreated.getTime() : -1L);
        dest.writeString(videoReleaseType == null ? "" : videoReleaseType);
        dest.writeString(artistId == null ? "" : artistId);
        dest.writeByte((byte) (isAudioOnly ? 1 : 0));
        dest.writeByte((byte) (isFreeWebcast ? 1 : 0));
        dest.writeString(containerInfo);
        dest.writeList(productFormats);
        dest.writeString(freeWebcastNotes);
        dest.writeLong(saleEndDate != null ? saleEndDate.getTime() : -1L);
    }

    public boolean isFreeWebcast() {
        return isFreeWebcast;
    }

    public boolean isHd() {
        return isHd;
    }

    public boolean isAvailable() {
        // Without both eventEnd and saleEndDate there is no window, so it is not available.
        if(eventEnd == null || saleEndDate == null) {
            return false;
        }
        final Date date = new Date(ServerTimeSync.getSyncElapsedMs());
        // Both ends are inclusive: at the instant equal to eventEnd this returns true while isLive
        // returns false, so a webcast passes from live to available with no overlap.
        return date.getTime() >= eventEnd.getTime() && date.getTime() <= saleEndDate.getTime();
    }
}
