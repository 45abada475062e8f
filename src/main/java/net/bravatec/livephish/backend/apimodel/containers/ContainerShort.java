/*
 * Gson fills this model from a catalog container: an album, a show or a webcast. It turns the raw
 * fields into display strings, dates, image URLs and live-state flags, and converts itself into a
 * Webcast or a ContainerItem. The webcast logic goes through getWebcastProduct, which picks the
 * first product format of a webcast type. That product's LiveEvent supplies start and end strings,
 * parsed with parseDateMontreal and compared against ServerTimeSync time. isAlbum and isShow
 * choose between the album and show branches for titles, info, dates and record conversion.
 */
package net.bravatec.livephish.backend.apimodel.containers;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.container.ContainerSource;
import app.di3.ConfigModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.catalog2.AlbumItem;
import app.catalog2.ContainerItem;
import app.catalog2.Event;
import app.catalog2.LegacyTrack;
import app.catalog2.Webcast;

import app.timesync.ServerTimeSync;

import androidx.annotation.Nullable;

import net.bravatec.livephish.backend.apimodel.data.ApiSong;
import net.bravatec.livephish.backend.apimodel.data.Pic;

import app.util2.DateUtils;
import app.util2.StringUtils;

public class ContainerShort implements ContainerSource {

    public static final String LOG_TAG = "ContainerShort";

    /**
     * Prefix for extImage values that carry no host; ConfigModule.imageHost resolves it before the
     * relative path is appended.
     */
    private static final String BASE_WEBCAST_IMAGES_URL = "https://static.example/assets/webcasts/";
    /**
     * isPreorder compares activeState with this exact, case-sensitive value.
     */
    private static final String PREORDER_STRING = "PREORDER";

    @SerializedName("pageURL") public String pageURL;
    @SerializedName("performanceDate") public String performanceDate;
    @SerializedName("showDate") public String showDate;
    @SerializedName("performanceDateFormatted") public String performanceDateFormatted;
    @SerializedName("artistName") public String artistName;
    @SerializedName("artistID") public String artistID;
    @SerializedName("containerInfo") public String containerInfo;
    @SerializedName("venue") public String venue;
    @SerializedName("venueName") public String venueName;
    @SerializedName("venueCity") public String venueCity;
    @SerializedName("venueState") public String venueState;
    @SerializedName("songs") public ArrayList<ApiSong> songs;
    /**
     * Package-private, and read only by isPreorder.
     */
    @SerializedName("activeState") String activeState;
    @SerializedName("hasSony360VOD") public boolean hasSony360VOD;
    /**
     * releaseDate and releaseDateFormatted are private; callers reach them only through
     * releasedYear, getDateString and getDatePerformanceDate.
     */
    @SerializedName("releaseDate") private String releaseDate;
    @SerializedName("releaseDateFormatted") private String releaseDateFormatted;
    @SerializedName("containerTypeStr") public String containerTypeStr;
    @SerializedName("containerType") public ContainerType containerType;
    @SerializedName("containerCategoryID") public int containerCategoryID;
    @SerializedName("containerCategoryName") public String containerCategoryName;
    @SerializedName("dateCreated") public String dateCreated;
    /**
     * Gson also fills this field from a parentContainerID key, so either JSON name gives the same
     * id.
     */
    @SerializedName(value = "containerID", alternate = { "parentContainerID" })
    public String containerID;
    /**
     * No SerializedName here, so Gson matches these two by field name; they become the prev/next
     * ids in toRecord.
     */
    String prevContainerID;
    String nextContainerID;

    @SerializedName("img") public Pic pic;
    @SerializedName("extImage") public String extImage;
    @SerializedName("svodskuID") public String svodSkuId;

    /**
     * hasSvod is true only when this list is non-null and non-empty.
     */
    public ArrayList<Chapter> videoChapters;
    @SerializedName("productFormatList")
    public ArrayList<ProductFormat> productFormatList;
    @SerializedName("epochDateCreated") public long epochDateCreated;
    @SerializedName("salesLast30") public int salesLast30;
    @SerializedName("salesAllTime") public int salesAllTime;

    /**
     * When set, getDate returns this instead of parsing performanceDate.
     */
    public Date startDate;
    public String videoDesc;
    public String videoImage;
    public String videoTitle;
    public String videoURL;
    public String vodPlayerImage;

    /**
     * Only ALBUM containers with a non-blank releaseDateFormatted give a year: the text before the
     * first slash, so "2019/07/04" gives "2019". Every other case returns "".
     */
    public String releasedYear() {
        String year = "";

        if (this.containerType == ContainerType.ALBUM &&
            !StringUtils.isBlank(this.releaseDateFormatted)) {
            String[] data = this.releaseDateFormatted.split("/");
            if (data != null && data.length > 0) {
                year = data[0];
            }
        }
        return year;
    }

    /**
     * Reads the flag only from the first webcast product; any value other than 1, or no webcast
     * product, gives false.
     */
    public boolean isFreeAudioLivestream() {
        ProductFormat pf = getWebcastProduct();
        if (pf != null && pf.isFreeAudioLivestream == 1) {
            return true;
        }
        return false;
    }

    public boolean isFreeAudioLivestreamLive() {
        // This check also guarantees that getWebcastProduct returns non-null below, so pf.isLive()
        // cannot be called on null.
        if (this.isFreeAudioLivestream()) {
            ProductFormat pf = getWebcastProduct();
            if (pf.isLive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * One purchasable format of a container; pfType is matched against the type codes below, and
     * salewindow/liveEvent supply the sale and live dates.
     */
    public static class ProductFormat implements Serializable {

        public int cost;
        public String formatStr;
        public String skuCode;
        public int costplanID;
        public int pfType;
        public String skuID;
        public EventSaleWindow salewindow;
        public LiveEvent liveEvent;
        public int isSubStreamOnly;
        public int isAudioEventOnly;
        public int isFreeAudioLivestream;

        /**
         * Of these codes, only 4 and 8 count as webcast products; hasVideo and getVideoProduct
         * compare pfType with the literal 6, the same value as ProductFormatTypeVideo.
         */
        static final int ProductFormatTypeMP3 = 0;
        static final int ProductFormatTypeALAC = 1;
        static final int ProductFormatTypeALACHD = 2;
        static final int ProductFormatTypeWebcast = 4;
        static final int ProductFormatTypeVideo = 6;
        static final int ProductFormatTypeCD = 7;
        static final int ProductFormatTypeHDWebcast = 8;
        static final int ProductFormatTypeSony360 = 15;

        public boolean isSony360() {
            return pfType == ProductFormatTypeSony360;
        }

        public boolean isWebcastProduct() {
            return (pfType == ProductFormatTypeWebcast || pfType == ProductFormatTypeHDWebcast);
        }

        public boolean isVideoProduct() {
            return pfType == ProductFormatTypeVideo;
        }

        public boolean isHd() {
            // The match is a case-insensitive substring, so a formatStr of "HD Video" or "1080hd"
            // counts as HD.
            return !TextUtils.isEmpty(formatStr) && formatStr.toLowerCase().contains("hd");
        }

        public Date saleEndDate() {
            return salewindow != null ? DateUtils.parseDateMontreal(salewindow.saleEndDateStr) : null;
        }

        public Date eventStart() {
            return liveEvent != null ? DateUtils.parseDateMontreal(liveEvent.eventStartDateStr) : null;
        }

        public Date eventEnd() {
            return liveEvent != null ? DateUtils.parseDateMontreal(liveEvent.eventEndDateStr) : null;
        }

        /**
         * Live means strictly between event start and end on the server-synced clock. With start
         * 20:00 and end 23:00, 21:00 gives true, while exactly 20:00 or 23:00 gives false. A
         * missing event or an unparseable date gives false.
         */
        public boolean isLive() {
            Date now = new Date(ServerTimeSync.getSyncElapsedMs());
            Date eStart = this.liveEvent != null ? DateUtils.parseDateMontreal(this.liveEvent.eventStartDateStr) : null;
            Date eEnd = this.liveEvent != null ? DateUtils.parseDateMontreal(this.liveEvent.eventEndDateStr) : null;
            return (this.liveEvent != null && eStart != null && eEnd != null && now.getTime() > eStart.getTime() && now.getTime() < eEnd.getTime());
        }
    }

    /**
     * The start and end strings are parsed with parseDateMontreal by ProductFormat and
     * ContainerShort; the two offset fields are carried but not read anywhere in this file.
     */
    public static class LiveEvent implements Serializable {
        public String eventCode;
        public String eventID;
        public String eventStartDateStr;
        public String eventEndDateStr;
        public int UTCoffset;
        public int offsetFromLocalTimeToDisplay;
    }

    public static class EventSaleWindow implements Serializable {
        public String saleStartDateStr;
        public String saleEndDateStr;
    }

    /**
     * A named video chapter whose start is given in whole seconds under chapterSeconds.
     */
    public static class Chapter implements Serializable {
        @SerializedName("chaptername")
        public String name;

        @SerializedName("chapterSeconds")
        Integer time;

        public Chapter(String name,Integer time){
            this.name = name;
            this.time = time;
        }

        // Chapter offset in milliseconds
        public Integer getTime() {
            // Unboxes time, so a chapter without chapterSeconds throws NullPointerException here;
            // 90 seconds returns 90000.
            return time * 1000;
        }
    }

    // containerID
    @NonNull @Override public String getId() {
        return containerID;
    }

    @Override
    public String getInfo() {
        // Shows give city and state joined with ", ", untrimmed and with no blank checks; albums
        // give containerInfo.
        if (isShow()) {
            return venueCity + ", " + venueState;
        }
        return containerInfo;
    }

    /**
     * Puts the venue name before getFormattedVenue's city/state and adds a comma only when both
     * sides are present: "MSG" with "New York, NY" gives "MSG, New York, NY", and a blank name
     * gives "New York, NY".
     */
    public String getPerformanceVenue() {
        StringBuilder venue = new StringBuilder();
        if (!StringUtils.isBlank(venueName)) {
            venue.append(venueName);
        }

        String city = getFormattedVenue();
        if (!StringUtils.isBlank(city)) {
            if (!StringUtils.isBlank(venue.toString())) {
                venue.append(", ");
            }
            venue.append(city);
        }
        return venue.toString();
    }

    /**
     * Trims each part and skips blank ones, so " Burlington " and "VT" give "Burlington, VT", and
     * only "VT" gives "VT".
     */
    public String getFormattedVenue() {
        StringBuilder city = new StringBuilder();
        if (!StringUtils.isBlank(venueCity)) {
            city.append(venueCity.trim());
        }
        if (!StringUtils.isBlank(venueState)) {
            if (city.length() > 0) {
                city.append(", ");
            }
            city.append(venueState.trim());
        }
        return city.toString();
    }

    /**
     * A non-blank venue field wins as given; otherwise name, city and state are joined untrimmed,
     * skipping blank parts.
     */
    private String getVenue() {
        if (!StringUtils.isBlank(venue)) {
            return venue;
        }
        StringBuilder singleLine = new StringBuilder();
        if (!StringUtils.isBlank(venueName)) {
            singleLine.append(venueName);
        }
        if (!StringUtils.isBlank(venueCity)) {
            if (!StringUtils.isBlank(singleLine.toString())) {
                singleLine.append(", ");
            }
            singleLine.append(venueCity);
        }
        if (!StringUtils.isBlank(venueState)) {
            if (!StringUtils.isBlank(singleLine.toString())) {
                singleLine.append(", ");
            }
            singleLine.append(venueState);
        }
        return singleLine.toString();
    }

    public boolean isAlbum() {
        // An album is either typed ALBUM or has no usable performance date; an empty
        // performanceDate or "-1" makes any container an album.
        return (this.containerType == ContainerType.ALBUM || TextUtils.isEmpty(performanceDate)
            || "-1".equals(performanceDate));
    }

    public boolean isShow() {
        return !isAlbum();
    }

    private boolean isHd() {
        // Same case-insensitive "hd" test as ProductFormat.isHd, applied across all formats;
        // productFormatList must be non-null here.
        for (ProductFormat pf : this.productFormatList) {
            if (!TextUtils.isEmpty(pf.formatStr) && pf.formatStr.toLowerCase().contains("hd")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPreorder() {
        return PREORDER_STRING.equals(activeState);
    }

    public boolean hasSvod() {
        return videoChapters != null && !videoChapters.isEmpty();
    }

    public boolean isSony360() {
        if (this.productFormatList != null && !this.productFormatList.isEmpty()) {
            for (ProductFormat pf : this.productFormatList) {
                if (pf.isSony360()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fixed defaults at this level; toWebcast passes them through, and a subclass can override
     * them because they are protected.
     */
    protected boolean isComingSoon() {
        return false;
    }

    protected boolean isFreeWebcast() {
        // Matches "FreeWebcast" ignoring case, so "freewebcast" counts too.
        return "FreeWebcast".equalsIgnoreCase(this.containerTypeStr);
    }

    /**
     * True when the container is a webcast that is not substream-only and is inside its live
     * window, or when its start date is still in the future. getStartDate falls back to
     * performanceDate, so a plain show with a future date also counts.
     */
    boolean isUpcomingWebcast() {
        ProductFormat pf = getWebcastProduct();
        // Any value of 1 or more marks the product substream-only.
        boolean isSubStreamOnly = pf != null && pf.isSubStreamOnly >= 1;
        boolean isUpcoming = isUpcomingWebcastLive();

        boolean inWebcast = isWebcast() && !isSubStreamOnly && isUpcoming;

        boolean inFuture = DateUtils.isInFuture(getStartDate());

        return inWebcast || inFuture;
    }

    /**
     * Tests whether the server-synced now lies strictly inside the first webcast product's live
     * event window; a null or empty product list, a missing event, or unparseable dates give
     * false.
     */
    public boolean isUpcomingWebcastLive() {

        Date now = new Date(ServerTimeSync.getSyncElapsedMs());

        Date eStart = null;
        Date eEnd = null;
        LiveEvent event = null;

        if (this.productFormatList != null && !this.productFormatList.isEmpty()) {
            event = getLiveEventFromProducts();
            if (event != null) {
                eStart = DateUtils.parseDateMontreal(event.eventStartDateStr);
                eEnd = DateUtils.parseDateMontreal(event.eventEndDateStr);
            }
        }
        return (event != null && eStart != null && eEnd != null && (now.getTime() > eStart.getTime() && now.getTime() < eEnd.getTime()));
    }

    public boolean isWebcast() {
        return getWebcastProduct() != null;
    }

    @Override
    public boolean hasVideo() {
        // Scans for pfType 6, the video code; a null or empty list gives false.
        if (this.productFormatList != null && !this.productFormatList.isEmpty()) {
            for (ProductFormat pf : this.productFormatList) {
                if (pf.pfType == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getImageUrl() {
        // The order is pic.url on the static host first, then an extImage without a host appended
        // to the webcast base, then an absolute extImage returned unchanged, else "". "abc.jpg"
        // becomes the resolved base plus "abc.jpg". The third branch runs only after the second
        // has ruled out a null host.
        if (pic != null && !StringUtils.isBlank(pic.url)) {
            return ConfigModule.imageHost("https://static.example") + pic.url;
        } else if (!StringUtils.isBlank(extImage) && Uri.parse(extImage).getHost() == null) {
            return ConfigModule.imageHost(BASE_WEBCAST_IMAGES_URL) + extImage;
        } else if (!StringUtils.isBlank(extImage) && !Uri.parse(extImage).getHost().isEmpty()) {
            return extImage;
        }
        return "";
    }

    public String getWebcastImageUrl() {
        // The same checks as getImageUrl, but a relative extImage takes priority over pic.
        if (!StringUtils.isBlank(extImage) && Uri.parse(extImage).getHost() == null) {
            return ConfigModule.imageHost(BASE_WEBCAST_IMAGES_URL) + extImage;
        } else if (pic != null && !StringUtils.isBlank(pic.url)) {
            return ConfigModule.imageHost("https://static.example") + pic.url;
        } else if (!StringUtils.isBlank(extImage) && !Uri.parse(extImage).getHost().isEmpty()) {
            return extImage;
        }
        return "";
    }

    /**
     * Builds the Webcast from the first webcast product, if any. Without one, skuId is "", isHd is
     * false, and the event and sale dates are null. salesPageUrl, onPromo, hasSubscriptionStream
     * and the two numeric zero arguments are fixed, and artistName fills two arguments.
     */
    public Webcast toWebcast() {

        ProductFormat pf = getWebcastProduct();
        String skuId = pf != null ? pf.skuID : "";
        String id = String.valueOf(containerID);
        String title = getContainerTitle();
        String imageUrl = getWebcastImageUrl();
        Date createdDate = DateUtils.parseDate(dateCreated);
        Date originalRelease = DateUtils.parseDate(performanceDate);
        // getStartDate and getEndDate prefer the live event's Montreal-parsed times and fall back
        // to performanceDate.
        Date start = getStartDate();
        Date end = getEndDate();
        String venue = venueName;
        String city = venueCity;
        String state = venueState;
        boolean isHd = pf != null ? pf.isHd() : false;
        boolean onPromo = false;

        Date evStart = pf != null ? pf.eventStart() : null;
        Date evEnd = pf != null ? pf.eventEnd() : null;

        boolean isSubStreamOnly = pf != null && pf.isSubStreamOnly >= 1;
        boolean isAudioEventOnly = pf != null && pf.isAudioEventOnly >= 1;

        String salesPageUrl = "";

        boolean isFreeWebcast = isFreeWebcast();

        String optionalSubtitle = this.containerInfo;

        boolean isUpcomingWebcastLive = isUpcomingWebcastLive();

        ArrayList<ProductFormat> productList = this.productFormatList;

        boolean isComingSoon = isComingSoon();

        Date comingSoonStartDate = comingSoonStartDate();

        Date saleEndDate = pf != null ? pf.saleEndDate() : null;

        boolean hasSubscriptionStream = true;

        Webcast webCast = new Webcast(id,
                skuId,
                imageUrl,
                title,
                artistName,
                createdDate,
                originalRelease,
                artistName,
                start,
                end,
                venue,
                city,
                state,
                salesPageUrl,
                0L,
                isHd,
                onPromo,
                hasSubscriptionStream,
                evStart,
                evEnd,
                0,
                isSubStreamOnly,
                isAudioEventOnly,
                isFreeWebcast,
                optionalSubtitle,
                this.artistID,
                isUpcomingWebcastLive,
                productList,
                isComingSoon,
                comingSoonStartDate,
                null,
                saleEndDate);

        // Applied after construction, because the condition comes from the built Webcast itself.
        if (webCast.isSubscriptionStreamOnly()) {
            webCast.setVideoReleaseType("7");
        }

        return webCast;
    }

    /**
     * Returns the first format of type 4 or 8 in list order, or null when there is none; the list
     * is iterated directly, so productFormatList must be non-null.
     */
    public @Nullable ProductFormat getWebcastProduct() {
        ProductFormat pf = null;
        for (ProductFormat format : productFormatList) {
            if (format.isWebcastProduct()) {
                pf = format;
                break;
            }
        }
        return pf;
    }

    /**
     * Null when there is no webcast product or that product has no liveEvent.
     */
    public LiveEvent getLiveEventFromProducts() {
        LiveEvent event = null;
        ProductFormat pf = getWebcastProduct();
        if (pf != null) {
            event = pf.liveEvent;
        }
        return event;
    }

    /**
     * First format with pfType 6 in list order, else null; it needs a non-null productFormatList.
     */
    public ProductFormat getVideoProduct() {
        for (ProductFormat pf : this.productFormatList) {
            if (pf.pfType == 6) {
                return pf;
            }
        }
        return null;
    }

    /**
     * Shows become an Event, which also carries the preview URL and live start/end; everything
     * else becomes an AlbumItem without them. Both share the id, URLs, title, neighbours, info,
     * venue, date, artist, preorder flag and released year.
     */
    public ContainerItem toRecord() {
        String eid, pageUrl, imageUrl, previewUrl, title;
        eid = this.containerID;
        pageUrl = this.pageURL;

        // Uses only pic, with no extImage fallback; pic.url is appended without a blank check.
        imageUrl = pic != null ? ConfigModule.imageHost("https://static.example") + pic.url : "";

        previewUrl = getVideoPreview();

        title = getContainerTitle();

        String prev = this.prevContainerID;
        String next = nextContainerID;

        String info = this.containerInfo;

        String venue = getPerformanceVenue();

        // For albums getDateString can return just a four-character year, which is what gets
        // parsed here.
        Date date = DateUtils.parseDate(getDateString());

        String composer = this.artistName;

        boolean isPreorder = isPreorder();

        // Both strings are "" when there is no live event; that is what parseDate receives then.
        Date start = DateUtils.parseDate(getStartTimeString());
        Date end = DateUtils.parseDate(getEndTimeString());

        String venueTitle = this.venueName;
        String city = this.venueCity;
        String state = this.venueState;
        String releasedYear = releasedYear();

        ContainerItem containerItem;

        if (isShow()) {
            containerItem = new Event(eid,
                    pageUrl,
                    imageUrl,
                    previewUrl,
                    title,
                    prev,
                    next,
                    info,
                    venue,
                    date,
                    composer,
                    isPreorder,
                    start,
                    end,
                    venueTitle,
                    city,
                    state,
                    releasedYear);
        }
        else {
            containerItem = new AlbumItem(eid,
                    pageUrl,
                    imageUrl,
                    title,
                    prev,
                    next,
                    info,
                    venue,
                    date,
                    composer,
                    isPreorder,
                    releasedYear);
        }

        return containerItem;
    }

    protected String getVideoPreview() {
        String previewUrl = "";
        // The URL is built from vodPlayerImage, but only when pic is also non-null; otherwise it
        // returns "".
        if (pic != null && !StringUtils.isBlank(vodPlayerImage)) {
            previewUrl = ConfigModule.imageHost("https://static.example") + vodPlayerImage;
        }
        return previewUrl;
    }

    public String getDateString() {
        // An album with releaseDateFormatted longer than four characters returns its first four,
        // so "2019/07/04" gives "2019". Otherwise the first non-empty of performanceDate,
        // releaseDate and showDate is used, where showDate needs at least four characters, and ""
        // if none qualifies.
        if (isAlbum() && this.releaseDateFormatted != null && this.releaseDateFormatted.length() > 4) {
            return this.releaseDateFormatted.substring(0,4);
        }
        String dateString = "";

        if (!TextUtils.isEmpty(performanceDate)) {
            dateString = performanceDate;
        } else if (!TextUtils.isEmpty(releaseDate)) {
            dateString = releaseDate;
        } else if (!TextUtils.isEmpty(showDate) && showDate.length() >= 4) {
            dateString =  showDate;
        }
        return dateString;
    }

    public String getDatePerformanceDate() {
        // Same priority as getDateString but using isBlank, with no album shortcut and no length
        // check; showDate is returned even when null or blank.
        if (!StringUtils.isBlank(performanceDate)) {
            return performanceDate;
        } else if (!StringUtils.isBlank(releaseDate)) {
            return releaseDate;
        } else {
            return showDate;
        }
    }

    protected Date comingSoonStartDate() {
        return null;
    }

    protected String getStartTimeString() {
        // Event start string of the first webcast product, or "" when there is no product list, no
        // webcast product or no event.
        String startTimeStr = "";
        if (this.productFormatList != null && !this.productFormatList.isEmpty()) {
            LiveEvent event = getLiveEventFromProducts();
            if (event != null) {
                startTimeStr = event.eventStartDateStr;
            }
        }
        return startTimeStr;
    }

    protected String getEndTimeString() {
        // Mirrors getStartTimeString for the event end string.
        String endTimeStr = "";
        if (this.productFormatList != null && !this.productFormatList.isEmpty()) {
            LiveEvent event = getLiveEventFromProducts();
            if (event != null) {
                endTimeStr = event.eventEndDateStr;
            }
        }

        return endTimeStr;
    }

    @Override
    public Date getDate() {
        // startDate, if set, wins over parsing performanceDate.
        return startDate == null ? DateUtils.parseDate(performanceDate) : startDate;
    }

    @Override
    public int getContainerType() {
        // Depends on ContainerType's declaration order, and throws if containerType was never set.
        return this.containerType.ordinal();
    }

    /**
     * This model has no sku or order id of its own, so both getters return null.
     */
    @Override
    public String getSkuId() {
        return null;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public @NonNull String getContainerTitle() {
        // Albums with containerInfo use it as the title. Otherwise the title is the reformatted
        // getDateString value, then ", " and getFormattedVenue when a venue exists. With no date
        // text the venue stands alone.
        if (isAlbum() && !StringUtils.isBlank(containerInfo)) {
            return containerInfo;
        }

        StringBuilder sb = new StringBuilder();

        String date = getDateString();

        sb.append(DateUtils.reformatDate(date));

        String venue = getFormattedVenue();

        if (!TextUtils.isEmpty(venue)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(", ");
            }
            sb.append(venue);
        }

        return sb.toString();
    }

    /**
     * Uses the live event end, parsed in Montreal time, when it is non-empty; otherwise
     * performanceDate goes through plain parseDate.
     */
    protected Date getEndDate() {
        Date date = null;
        LiveEvent event = getLiveEventFromProducts();
        if (getLiveEventFromProducts() != null && event != null && !TextUtils.isEmpty(event.eventEndDateStr)) {
            date = DateUtils.parseDateMontreal(event.eventEndDateStr);
        } else {
            date = DateUtils.parseDate(this.performanceDate);
        }
        return date;
    }

    @Override
    public String getVenueName() {
        String artistInfoString;
        // Any non-empty performanceDate selects venueName, even if that is null; otherwise
        // containerInfo.
        if (!TextUtils.isEmpty(performanceDate)) {
            artistInfoString = this.venueName;
        } else {
            artistInfoString = containerInfo;
        }
        return artistInfoString;
    }

    @NonNull public List<ApiSong> getSongs() {
        // Never returns null; without songs an immutable empty list is returned.
        return songs == null ? Collections.emptyList() : songs;
    }

    @Override
    public List<LegacyTrack> getTracks() {
        List<LegacyTrack> tracks;

        if (songs == null) {
            tracks = new ArrayList<>(0);
        } else {
            // A fresh list, so callers can change it without touching songs; it compiles because
            // ApiSong is a LegacyTrack subtype.
            tracks = new ArrayList<>(songs);
        }

        return tracks;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public String getTitle() {
        // Returns the category name, not the container title; getContainerTitle builds that.
        return containerCategoryName;
    }

    @Override
    public String getNextId() {
        return nextContainerID;
    }

    @Override
    public String getPrevId() {
        return prevContainerID;
    }

    @Override
    public String getSubtitle() {
        String subtitle;

        // containerInfo is used only when both city and state are empty; otherwise both go to
        // joinWithComma.
        if (TextUtils.isEmpty(venueCity) && TextUtils.isEmpty(venueState)) {
            subtitle = containerInfo;
        } else {
            subtitle = StringUtils.joinWithComma(Arrays.asList(venueCity, venueState));
        }
        return subtitle;
    }

    @Override
    public String getVenueCity() {
        // Null city and state are normalised to "".
        return venueCity == null ? "" : venueCity;
    }

    @Override
    public String getVenueState() {
        return venueState == null ? "" : venueState;
    }

    /**
     * Uses the live event start, parsed in Montreal time, when it is non-empty; otherwise
     * performanceDate goes through plain parseDate.
     */
    protected Date getStartDate() {
        Date date = null;
        LiveEvent event = getLiveEventFromProducts();
        if (getLiveEventFromProducts() != null && event != null && !TextUtils.isEmpty(event.eventStartDateStr)) {
            date = DateUtils.parseDateMontreal(event.eventStartDateStr);
        } else {
            date = DateUtils.parseDate(this.performanceDate);
        }
        return date;
    }

    @NonNull public List<Chapter> getVideoChapters() {
        // Never returns null; without chapters an immutable empty list is returned.
        return videoChapters == null ? Collections.emptyList() : videoChapters;
    }
}
