/*
 * Fetches a playlist and, after the base Gson parse succeeds, copies details from two containers
 * onto each item's track. One is the container the track comes from; the other is the playlist's
 * own container entry for that item. The playlist image is then set from the first item's playlist
 * container. Unsuccessful responses are returned unchanged.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.PlaylistResponse;
import net.bravatec.livephish.backend.apimodel.data.PlaylistItem;

import com.android.volley.NetworkResponse;

import app.container.ContainerSource;

import app.util2.DateUtils;
import app.util2.TextJoiner;

public class PlaylistRequest extends GsonRequest<PlaylistResponse> {

    public PlaylistRequest(int method, String url, Map<String, String> headers, Response.Listener<PlaylistResponse> listener,
      Response.ErrorListener errorListener) {
        super(method, url, headers, PlaylistResponse.class, listener, errorListener);
    }

    public PlaylistRequest(int method, String url, Map<String, String> headers, Priority priority, Response.Listener<PlaylistResponse> listener,
            Response.ErrorListener errorListener) {
        // This constructor turns on logging of the raw response body and lets the caller choose
        // the priority.
        super(method, url, headers, priority, PlaylistResponse.class, listener, errorListener, true);
    }

    @Override
    protected Response<PlaylistResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<PlaylistResponse> playListResponse = super.parseNetworkResponse(networkResponse);
        if (!playListResponse.isSuccess()) {
            return playListResponse;
        }
        String url = "";
        // An empty or missing item list leaves the tracks untouched and the playlist image unset.
        if (playListResponse.result.playlist.items != null && !playListResponse.result.playlist.items.isEmpty()) {
            for (PlaylistItem item : playListResponse.result.playlist.items) {
                item.track.setImageUrl(item.getTracksContainer().getImageUrl());
                item.track.setContainerId(item.getTracksContainer().getId());

                ContainerSource containerSource = item.getTracksContainer();

                item.track.setContainerTitle(containerSource.getContainerTitle());
                item.track.setArtistName(item.getTracksContainer().getArtistName());
                item.track.setVenueName(item.playListContainer.venueName);
                item.track.setVenueCity(item.playListContainer.venueCity);
                item.track.setVenueState(item.playListContainer.venueState);
                item.track.setShowUrl(item.playListContainer.pageURL);
                // Container type 0 takes the title. Any other type uses the subtitle for both the
                // container title and the album title, replacing the title set a few lines above.
                if (item.getTracksContainer().getContainerType() == 0) {
                    item.track.setContainerTitle(item.getTracksContainer().getTitle());
                } else {
                    item.track.setContainerTitle(item.getTracksContainer().getSubtitle());
                    item.track.setAlbumTitle(item.getTracksContainer().getSubtitle());
                }
                // Only the two-digit-year pattern is tried, e.g. "07/04/99", and the year is
                // derived from the parsed date.
                Date date = DateUtils.parseDateWithPatterns(item.playListContainer.getDateString(), new String[]{"MM/dd/yy"});
                item.track.setDate(date);
                item.track.setYear(DateUtils.formatYear(date));
                // Type 0 uses the container info as the track description. Other types join the
                // formatted year with the artist name.
                if (containerSource.getContainerType() == 0) {
                    item.track.setDescription(containerSource.getInfo());
                } else {
                    item.track.setDescription(TextJoiner.join(
                            DateUtils.formatYear(date),
                            containerSource.getArtistName()
                    ));
                }
            }
            if ((playListResponse.result.playlist.items != null)
                    && (playListResponse.result.playlist.items.size() > 0)) {
                // The playlist image comes from the first item only.
                url = playListResponse.result.playlist.items.get(0).playListContainer.getImageUrl();
            }
            playListResponse.result.playlist.setImageUrl(url);
        }

        return playListResponse;
    }
}
