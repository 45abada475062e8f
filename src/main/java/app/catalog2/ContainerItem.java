/*
 * Parcelable record of a catalog entry: ids, URLs, text, date, artist, preorder flag and release
 * year, plus a display date formatted once when built. All fields are final, so an instance does
 * not change after construction. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, with -1 standing for a null date. Subclasses must override isShow, because
 * isAlbum is derived from it and the base version throws.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Date;

import app.util2.DateUtils;

public class ContainerItem implements Parcelable {

    protected final String id;
    protected final String pageUrl;
    protected final String imageUrl;
    protected final String videoPreviewUrl;
    protected final String title;
    protected final String prevId;
    protected final String nextId;
    protected final String info;
    protected final String altInfo;
    protected final Date date;
    protected final String artist;
    protected final boolean isPreorder;
    /**
     * Derived from date in the public constructor, then carried through parcels as text instead of
     * being recomputed.
     */
    protected final String formattedDate;
    protected final String releasedYear;

    public ContainerItem(String id, String pageUrl, String imageUrl, String videoPreviewUrl, String title, String prevId, String nextId,
                         String info, String altInfo, Date date, String artist, boolean isPreorder, String releasedYear) {
        this.id = id;
        this.pageUrl = pageUrl;
        this.imageUrl = imageUrl;
        this.videoPreviewUrl = videoPreviewUrl;
        this.title = title;
        this.prevId = prevId;
        this.nextId = nextId;
        this.info = info;
        this.altInfo = altInfo;
        this.date = date;
        this.artist = artist;
        this.isPreorder = isPreorder;
        this.formattedDate = DateUtils.formatMonthDayYear(date);
        this.releasedYear = releasedYear;
    }

    public String getAltInfo() {
        return altInfo;
    }

    public String getArtist() {
        return artist;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getNextId() {
        return nextId;
    }

    public String getPrevId() {
        return prevId;
    }

    public String getReleasedYear() {
        return releasedYear;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public Date getDate() {
        return date;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() { return title; }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public boolean isPreorder() {
        return isPreorder;
    }

    public boolean isAlbum() {
        // Calling this on a plain ContainerItem throws UnsupportedOperationException, because it
        // goes through isShow.
        return !isShow();
    }

    public boolean isShow() {
        // Subclasses decide; AlbumItem overrides this to return false.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pageUrl);
        dest.writeString(imageUrl);
        dest.writeString(videoPreviewUrl);
        dest.writeString(title);
        dest.writeString(prevId);
        dest.writeString(nextId);
        dest.writeString(info);
        dest.writeString(altInfo);
        // A null date is written as -1, which the reader maps back to null.
        dest.writeLong(date != null ? date.getTime() : -1L);
        dest.writeString(artist);
        dest.writeByte((byte) (isPreorder ? 1 : 0));
        // Writing the formatted text lets the reader restore it without calling DateUtils.
        dest.writeString(formattedDate);
        dest.writeString(releasedYear);
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * field. AlbumItem reuses this unchanged.
     */
    protected ContainerItem(Parcel in) {
        this.id = in.readString();
        this.pageUrl = in.readString();
        this.imageUrl = in.readString();
        this.videoPreviewUrl = in.readString();
        this.title = in.readString();
        this.prevId = in.readString();
        this.nextId = in.readString();
        this.info = in.readString();
        this.altInfo = in.readString();
        long time = in.readLong();
        this.date = time == -1 ? null : new Date(time);
        this.artist = in.readString();
        // Any non-zero byte reads as true; the writer only uses 1 or 0.
        this.isPreorder = in.readByte() != 0;
        this.formattedDate = in.readString();
        this.releasedYear = in.readString();
    }

    /**
     * Builds plain ContainerItem instances; a subclass needs its own creator to come back as its
     * own type.
     */
    public static final Creator<ContainerItem> CREATOR = new Creator<ContainerItem>() {
        @Override
        public ContainerItem createFromParcel(Parcel source) {
            return new ContainerItem(source);
        }

        @Override
        public ContainerItem[] newArray(int size) {
            return new ContainerItem[size];
        }
    };
}
