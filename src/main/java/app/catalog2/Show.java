/*
 * Full detail model for one show or album. It extends Event with tracks, notes, picture urls,
 * reviews, recommendations, purchasable products, and flags for subscription, video, offline and
 * livestream state. The album flag decides how the item behaves: isShow, the subtitle, the
 * fallback display title and the playback source chosen in buildMediaContainer all switch on it.
 * Tracks, the error flag and the offline flag can change after construction; the other fields are
 * fixed. The object crosses component boundaries as a Parcelable, written and read field by field
 * in one shared order after Event's fields.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import app.content.ShowItem;
import app.playback7.PlaybackSource;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.bravatec.livephish.backend.apimodel.data.Product;
import net.bravatec.livephish.player.MediaContainer;

public class Show extends Event implements ShowItem, VenueInfo {
    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel source) {
            return new Show(source);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
    protected final String artistId;
    protected final List<String> notes, picUrls;
    protected final List<ContainerItem> recommendations;
    protected final List<Review> reviews;
    protected final List<Product> products;
    private final String skuId;
    private final boolean album;
    private final String dateCreated;
    private final Date comingSoonStartDate;
    private final boolean isFreeAudioLivestream;
    private final boolean isFreeAudioLivestreamLive;
    protected List<Track> tracks;
    /**
     * Set through setError. writeToParcel does not write it, so a Show rebuilt from a Parcel
     * always starts with error false.
     */
    protected boolean error;
    /**
     * Mutable and parceled; buildMediaContainer passes its current value into each MediaContainer
     * it creates.
     */
    private boolean isOffline;
    private boolean inSubscriptionProgram;
    private boolean hasSvod;

    public Show(String id,
                String itemUrl,
                String imageUrl,
                String videoPreviewUrl,

                String containerTitle,

                String preContainerId,
                String nextContainerId,

                String displayTitle,
                Date date,

                String artist,

                boolean preorder,

                List<Track> tracks,
                Date startTime,
                Date endTime,

                String venueName,
                String venueCity,
                String venueState,

                List<String> notes,
                List<String> picUrls,
                List<Review> reviews,
                List<ContainerItem> recommendations,
                String artistId,
                List<Product> products,
                boolean inSubscriptionProgram, boolean hasSvod,

                String releasedYear,
                boolean isAlbum,
                Date comingSoonStartDate,
                boolean isOffline,
                String dateCreated,
                boolean isFreeAudioLivestream,
                boolean isFreeAudioLivestreamLive, String skuId) {

        // displayTitle fills both the info and the altInfo argument of the parent constructor.
        super(id, itemUrl, imageUrl, videoPreviewUrl, containerTitle, preContainerId, nextContainerId, displayTitle, displayTitle, date, artist, preorder, startTime, endTime, venueName, venueCity, venueState, releasedYear);
        this.notes = notes;
        this.picUrls = picUrls;
        this.reviews = reviews;
        this.recommendations = recommendations;
        this.artistId = artistId;
        this.tracks = tracks;
        this.products = products;
        this.inSubscriptionProgram = inSubscriptionProgram;
        this.hasSvod = hasSvod;
        this.album = isAlbum;
        this.comingSoonStartDate = comingSoonStartDate;
        this.isOffline = isOffline;
        this.dateCreated = dateCreated;
        this.isFreeAudioLivestream = isFreeAudioLivestream;
        this.isFreeAudioLivestreamLive = isFreeAudioLivestreamLive;
        this.skuId = skuId;
    }

    protected Show(Parcel in) {
        super(in);
        this.notes = in.createStringArrayList();
        this.picUrls = in.createStringArrayList();
        // readList fills an existing list, so recommendations, reviews, tracks and products start
        // as new empty lists before reading. Each recommendation comes back through its own
        // class's CREATOR, as an Event or an AlbumItem.
        this.recommendations = new ArrayList<>();
        in.readList(this.recommendations, ContainerItem.class.getClassLoader());
        this.reviews = new ArrayList<>();
        in.readList(this.reviews, Review.class.getClassLoader());
        this.artistId = in.readString();
        this.tracks = new ArrayList<>();
        in.readList(this.tracks, Track.class.getClassLoader());
        this.products = new ArrayList<>();
        in.readList(this.products, Product.class.getClassLoader());
        // Booleans travel as ints, 1 for true and 0 for false, and comingSoonStartDate uses -1 for
        // null, mirroring writeToParcel.
        this.album = in.readInt() == 1;
        long tempComingSoonStartDate = in.readLong();
        this.comingSoonStartDate = tempComingSoonStartDate == -1 ? null : new Date(tempComingSoonStartDate);
        this.isOffline = in.readInt() == 1;
        this.dateCreated = in.readString();
        this.isFreeAudioLivestream = in.readInt() == 1;
        this.isFreeAudioLivestreamLive = in.readInt() == 1;
        this.skuId = in.readString();
        // inSubscriptionProgram and hasSvod are read last because writeToParcel writes them last;
        // their position, not their name, identifies them.
        this.inSubscriptionProgram = in.readInt() == 1;
        this.hasSvod = in.readInt() == 1;
    }

    public boolean isFreeAudioLivestreamLive() {
        return isFreeAudioLivestreamLive;
    }

    public void setError(boolean b) {
        this.error = b;
    }
    public void setOffline(boolean property) {
        this.isOffline = property;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    /**
     * Returns the first non-empty value of info, then altInfo. If both are empty, an album with a
     * released year and a container title gets the two joined; anything else gets the empty
     * string. Example: info and altInfo empty, album true, year "1997", title "Live" gives "1997,
     * Live"; the same data on a show gives "".
     */
    @NonNull
    public String getDisplayTitle() {
        if (!TextUtils.isEmpty(info)) {
            return info;
        }

        if (!TextUtils.isEmpty(altInfo)) {
            return altInfo;
        }

        if (album && !TextUtils.isEmpty(getReleasedYear()) && !TextUtils.isEmpty(getContainerTitle())) {
            return getReleasedYear() + ", " + getContainerTitle();
        }

        return "";
    }

    /**
     * Builds a player container from the current track list, tagged ALBUM or SHOW by the album
     * flag, with the caller's downloadable choice and the current offline flag; getId supplies the
     * container's id.
     */
    public MediaContainer buildMediaContainer(boolean downloadable) {
        return new MediaContainer(getTracks(),
                isAlbum() ? PlaybackSource.ALBUM : PlaybackSource.SHOW,
                downloadable,
                isOffline,
                getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String getArtistId() {
        return artistId;
    }

    @Nullable
    @Override
    public String getArtistName() {
        return getArtist();
    }

    /**
     * Answers with the inherited title field rather than a separate container title.
     */
    @Override
    public String getContainerTitle() {
        return title;
    }

    /**
     * Sums getDuration over every track; an empty list gives 0. Example: tracks of 300 and 420
     * give 720, in whatever unit Track reports.
     */
    @Override
    public int getDuration() {
        int ret = 0;
        for (Track track : getTracks()) {
            ret += track.getDuration();
        }

        return ret;
    }

    /**
     * Always null for Show.
     */
    @Nullable
    @Override
    public String getItemUrl() {
        return null;
    }

    @Override
    public Date getPerformanceDate() {
        return date;
    }

    @Override
    public boolean isAlbum() {
        return album;
    }

    @Override
    public boolean isInSubscriptionProgram() {
        return inSubscriptionProgram;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Overrides Event's constant true: albums are not shows, so the album flag drives every isShow
     * check, including the one in getSubtitle.
     */
    @Override
    public boolean isShow() {
        return !album;
    }

    @Nullable
    public Date getComingSoonStartDate() {
        return comingSoonStartDate;
    }

    @Nullable
    public String getDateCreated() {
        return dateCreated;
    }

    public List<String> getNotes() {
        return notes;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<ContainerItem> getRecommendations() {
        return recommendations;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * Shows pass venue name, city and state to StringUtils.joinNonBlank with a comma-and-space
     * separator; albums return the title through StringUtils.nullIfBlank.
     */
    public String getSubtitle() {
        if (isShow()) {
            return StringUtils.joinNonBlank(Lists.listOf(getVenueName(), getVenueCity(), getVenueState()), ", ");
        } else {
            return StringUtils.nullIfBlank(getTitle());
        }
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * Same as buildMediaContainer(false), so the resulting container is marked not downloadable.
     */
    public MediaContainer toMediaContainer() {
        return buildMediaContainer(false);
    }

    public boolean hasError() {
        return error;
    }

    /**
     * Scans products and stops at the first one whose isMqa is true; an empty product list gives
     * false. hasSony360 below follows the same pattern.
     */
    public boolean hasMqa() {
        for (Product product : products) {
            if (product.isMqa()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasSony360() {
        for (Product product : products) {
            if (product.isSony360()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Appends after Event's fields in the exact order the Parcel constructor reads. Lists go
     * through writeList, so every element must be a type Parcel can write, and booleans become 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.notes);
        dest.writeStringList(this.picUrls);
        dest.writeList(this.recommendations);
        dest.writeList(this.reviews);
        dest.writeString(this.artistId);
        dest.writeList(this.tracks);
        dest.writeList(this.products);
        dest.writeInt(this.album ? 1 : 0);
        dest.writeLong(this.comingSoonStartDate != null ? this.comingSoonStartDate.getTime() : -1);
        dest.writeInt(this.isOffline ? 1 : 0);
        dest.writeString(this.dateCreated);
        dest.writeInt(this.isFreeAudioLivestream ? 1 : 0);
        dest.writeInt(this.isFreeAudioLivestreamLive ? 1 : 0);
        dest.writeString(this.skuId);
        dest.writeInt(this.inSubscriptionProgram ? 1 : 0);
        dest.writeInt(this.hasSvod ? 1 : 0);
    }

    public boolean hasSvod() {
        return hasSvod;
    }

    /**
     * True when a coming-soon start date exists; a Parcel round trip keeps null as null through
     * the -1 marker.
     */
    public boolean hasComingSoonStartDate() {
        return comingSoonStartDate != null;
    }

    public boolean isFreeAudioLivestream() {
        return isFreeAudioLivestream;
    }
}
