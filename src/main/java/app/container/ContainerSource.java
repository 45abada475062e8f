/*
 * Read-only view of a playable container such as a show or album, with a default conversion to a
 * MediaContainer for the player.
 */
package app.container;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.catalog2.LegacyTrack;
import app.playback7.PlaybackSource;
import net.bravatec.livephish.backend.apimodel.containers.ContainerType;
import net.bravatec.livephish.player.MediaContainer;
public interface ContainerSource {

    int STATE_NONE = 0;
    int STATE_ACTIVE = 1;

    int STATE_INVALID = -1;

    String getId();

    /**
     * Defaults to the plain title; implementations can override it to return a different heading.
     */
    default String getContainerTitle() {
        return getTitle();
    }

    /**
     * Should match {@link ContainerType#ordinal()}.
     */
    int getContainerType();

    String getTitle();
    String getSubtitle();

    String getInfo();
    Date getDate();

    String getArtistName();
    String getVenueName();
    String getVenueCity();
    String getVenueState();

    String getImageUrl();

    List<LegacyTrack> getTracks();
    boolean hasVideo();

    boolean isPreorder();

    String getSkuId();

    String getOrderId();

    String getPrevId();
    String getNextId();

    /**
     * Example: when getContainerType() equals ContainerType.SHOW.ordinal(), playback is tagged
     * PlaybackSource.SHOW, and any other value, even one out of range, is tagged ALBUM. A null
     * track list becomes an empty list.
     */
    default MediaContainer toMediaContainer() {
        List<LegacyTrack> trackList = getTracks() != null
                ? getTracks() : new ArrayList<>();
        return new MediaContainer(
                trackList,
                getContainerType() == ContainerType.SHOW.ordinal() ? PlaybackSource.SHOW : PlaybackSource.ALBUM,
                false,
                false,
                getId()
        );
    }
}
