/*
 * Loads one full container, either a show or another kind, and copies its details onto each of its
 * tracks. Each track then carries its own image, ids, artist, date, year, venue, page link and
 * titles. The method also cleans HTML entities out of the container notes and sets the container's
 * start date. All of this happens in parseNetworkResponse after the base Gson parse succeeds, and
 * failed parses are returned untouched.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ContainerLong;
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse;
import net.bravatec.livephish.backend.apimodel.data.ApiTrack;

import com.android.volley.NetworkResponse;

import app.util2.DateUtils;
import app.util2.StringUtils;
import app.util2.TextJoiner;

public class ContainerRequest extends GsonRequest<ContainerResponse> {

    public ContainerRequest(int method, String url, Map headers, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, headers, clazz, listener, errorListener);
    }

    /**
     * Passes false for logging, so the raw response body is not written to the debug log.
     */
    public ContainerRequest(int method, String url, Map headers, Priority priority, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, headers, priority, clazz, listener, errorListener, false);
    }

    /**
     * Notes with null text are skipped. Each other note has runs of newlines collapsed to one,
     * listed entities replaced, and "^" and "&shy;" removed.
     */
    private void fixHtmlSymbols(Response<ContainerResponse> containerResponse) {
        if (containerResponse.result.container.notes == null) return;
        for (ContainerLong.Note note: containerResponse.result.container.notes) {
            if (note.note == null) continue;

            // Newline runs are collapsed before entities are replaced. "&amp;" is replaced last,
            // so an escaped entity such as "&amp;lt;" becomes the literal text "&lt;" rather than
            // "<".
            note.note = note.note
                    .replaceAll("\n+", "\n")
                    .replace("&quot;", "\"")
                    .replace("&nbsp;", " ")
                    .replace("^", "")
                    .replace("&sect;", "\u00a7")
                    .replace("&copy;", "\u00a9")
                    .replace("&laquo;", "\u00ab")
                    .replace("&shy;", "")
                    .replace("&reg;", "\u00ae")
                    .replace("&rsquo;", "'")
                    .replace("&rdquo;", "\"")
                    .replace("&ldquo;", "\"")
                    .replace("&ndash;", "-")
                    .replace("&gt;", ">")
                    .replace("&lt;", "<")
                    .replace("&raquo;", "\u00bb")
                    .replace("&amp;", "&");
            // Removes any number of leading CRLF pairs one at a time, e.g. "\r\n\r\nSet 1" becomes
            // "Set 1".
            while(note.note.startsWith("\r\n")) {
                note.note = note.note.replaceFirst("\r\n", "");
            }
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkResponse) {
        Response<ContainerResponse> containerResponse = super.parseNetworkResponse(networkResponse);
        if (containerResponse.result == null) {
            return containerResponse;
        }

        // A missing track list is replaced by an empty one, so the loop below and any later
        // consumer can iterate without a null check.
        if (containerResponse.result.container.tracks == null) {
            containerResponse.result.container.tracks = new ArrayList<>(0);
        }
        for (ApiTrack track: containerResponse.result.container.tracks) {
            track.setImageUrl(containerResponse.result.container.getImageUrl());
            track.setContainerId(containerResponse.result.container.getId());
            // Shows use the container info as the track description. Other containers put the
            // container date, formatted as month, day and year, before the info.
            if (containerResponse.result.container.isShow()) {
                track.setDescription(containerResponse.result.container.getInfo());
            } else {
                track.setDescription(TextJoiner.join(DateUtils.formatMonthDayYear(containerResponse.result.container.getDate()),
                        containerResponse.result.container.getInfo()));
            }
            track.setArtistName(containerResponse.result.container.getArtistName());

            // The same date string is parsed for every track and again for the container at the
            // end, so all of them get the same date and year.
            Date date = DateUtils.parseDate(containerResponse.result.container.getDateString());
            track.setDate(date);
            track.setYear(DateUtils.formatYear(date));

            track.setVenueName(containerResponse.result.container.venueName);
            track.setVenueCity(containerResponse.result.container.venueCity);
            track.setVenueState(containerResponse.result.container.venueState);
            track.setShowUrl(containerResponse.result.container.pageURL);

            // A blank show title is stored as an empty string. For other containers, the info text
            // serves as both the container title and the album title.
            if (containerResponse.result.container.isShow()) {
                String title = containerResponse.result.container.getTitle();
                if (StringUtils.isBlank(title)) {
                    title = "";
                }
                track.setContainerTitle(title);
            } else {
                track.setContainerTitle(containerResponse.result.container.getInfo());
                track.setAlbumTitle(containerResponse.result.container.getInfo());
            }
        }
        // Note cleaning runs after the tracks are filled and touches only the notes, so track
        // descriptions keep the info text as it was received.
        fixHtmlSymbols(containerResponse);
        containerResponse.result.container.startDate = DateUtils.parseDate(containerResponse.result.container.getDateString());

        return containerResponse;
    }
}
