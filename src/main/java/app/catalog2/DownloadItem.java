/*
 * Parcelable record of a downloadable item: fixed id, name, image link, size, running time and
 * creation date, plus mutable offline, progress and error state. Progress and the error flag are
 * never written to a parcel, so an item read back starts with progress 0 and no error. Playlist
 * extends this and appends its own fields after these.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DownloadItem implements Parcelable {

    protected final String id;
    protected final String name;
    protected final String imageLink;
    protected final int size;
    protected final int totalRunningTime;
    protected final String createDate;
    protected int progress;
    protected boolean isOffline;
    protected boolean hasError;

    /**
     * Progress and error are not parameters, so a new item starts at progress 0 and without error.
     */
    public DownloadItem(String id, String name, String imageLink, int size, int totalRunningTime, boolean isOffline, String createDate) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.size = size;
        this.totalRunningTime = totalRunningTime;
        this.isOffline = isOffline;
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public int getProgress() {
        return progress;
    }

    public String getName() {
        return name;
    }

    public int getTotalRunningTime() {
        return totalRunningTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasError() {
        return hasError;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setError(boolean hasError) {
        this.hasError = hasError;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Returns the stored link; Playlist overrides this with its first track's image.
     */
    public String getImageUrl() {
        return imageLink;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public int getSize() {
        return size;
    }

    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageLink);
        dest.writeInt(size);
        dest.writeInt(totalRunningTime);
        // Offline goes out as a single byte, 1 or 0, and the reader counts any non-zero byte as
        // true.
        dest.writeByte((byte) (isOffline ? 1 : 0));
        dest.writeString(createDate);
    }

    /**
     * Reads in the same order writeToParcel writes; Playlist's Parcel constructor continues
     * reading straight after createDate.
     */
    protected DownloadItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageLink = in.readString();
        size = in.readInt();
        totalRunningTime = in.readInt();
        isOffline = in.readByte() != 0;
        createDate = in.readString();
    }

    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel source) {
            return new DownloadItem(source);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };
}
