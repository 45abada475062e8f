/*
 * A ContainerItem that answers false to isShow, which makes the inherited isAlbum true; it holds
 * no state of its own, so parcelling runs entirely through the base class.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class AlbumItem extends ContainerItem {
    public static final Parcelable.Creator<AlbumItem> CREATOR = new Parcelable.Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel source) {
            return new AlbumItem(source);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };

    public AlbumItem(String id, String pageUrl, String imageUrl, String title, String prevId, String nextId,
                     String info, String altInfo, Date date, String artist, boolean isPreorder,
                     String releasedYear) {
        // No video preview URL is taken, so an empty string fills that slot.
        super(id, pageUrl, imageUrl, "", title, prevId, nextId, info, altInfo, date, artist, isPreorder,
                releasedYear);
    }

    /**
     * AlbumItem adds no fields, so it reads only the ContainerItem part.
     */
    protected AlbumItem(Parcel in) {
        super(in);
    }

    @Override
    public boolean isShow() {
        // Overriding this is required, since the base isShow throws.
        return false;
    }
}
