/*
 * Read-only contract for one entry that a list can display: artist, ids, titles, location, image,
 * description, dates, a summary, and album, playable and enabled flags.
 */
package app.catalog2;

import java.util.Date;

public interface ContainerInfo {

    String getArtistName();

    String getContainerId();

    String getContainerTitle();

    String getLocationName();

    String getImageUrl();

    String getDescription();

    String getTitle();

    String getFormattedDate();

    Date getDate();

    boolean isAlbum();

    boolean isPlayable();

    boolean isEnabled();

    String getSummary();
}
