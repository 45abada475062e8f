/*
 * Playlist variant of ContainerSource that adds a name, a shortened link, an offline flag, running
 * time and size.
 */
package app.container;

import app.playback7.PlaybackSource;
import net.bravatec.livephish.player.MediaContainer;
public interface PlaylistContainer extends ContainerSource {

    @Override
    String getId();

    String getName();

    @Override
    String getImageUrl();

    String getShortenedLink();

    boolean isOffline();

    void setName(String name);

    int getTotalRunningTime();

    String getDurationString();

    int size();

    /**
     * Always tags playback as PLAYLIST and passes isOffline(). getTracks() is passed as returned,
     * without the parent's empty-list substitute for null.
     */
    @Override
    default MediaContainer toMediaContainer() {
        return new MediaContainer(
                getTracks(),
                PlaybackSource.PLAYLIST,
                false,
                isOffline(),
                getId()
        );
    }
}
