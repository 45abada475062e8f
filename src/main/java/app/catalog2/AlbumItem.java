package app.catalog2;

import java.util.Date;

public class AlbumItem extends ContainerItem {

    /**
     * Passes "" as the video preview URL. isShow returns false, so the inherited isAlbum returns
     * true.
     */
    public AlbumItem(String id, String pageUrl, String imageUrl, String title, String prevId, String nextId,
                     String info, String altInfo, Date date, String artist, boolean isPreorder,
                     String releasedYear) {
        super(id, pageUrl, imageUrl, "", title, prevId, nextId, info, altInfo, date, artist, isPreorder,
                releasedYear);
    }

    @Override
    public boolean isShow() {
        return false;
    }
}
