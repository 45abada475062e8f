/*
 * Fetches an artist's year list and reorders it so that the "albums" entry comes first and the
 * other entries follow in ascending string order. That first entry is then capitalized for
 * display. The base Gson request does the parsing, and only a successful result is changed.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ArtistsYearsResponse;

import com.android.volley.NetworkResponse;

public class ArtistsYearRequest extends GsonRequest<ArtistsYearsResponse> {

	public ArtistsYearRequest(int method, String url, Map<String, String> headers, Class<ArtistsYearsResponse> clazz, Response.Listener<ArtistsYearsResponse> listener, Response.ErrorListener errorListener) {
		super(method, url, headers, clazz, listener, errorListener);
	}

	@Override
	protected Response<ArtistsYearsResponse> parseNetworkResponse(NetworkResponse response) {
		Response<ArtistsYearsResponse> artistsYearsResponse = super.parseNetworkResponse(response);
		// A null result means the base parse produced an error response, which is passed through
		// unchanged.
		if (artistsYearsResponse.result == null) {
			return artistsYearsResponse;
		}

		// "albums" goes first, the years follow in ascending order
		Arrays.sort(artistsYearsResponse.result.response.yearListItems, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				if (lhs.equals("albums")) {
					return -1;
				}
				if (rhs.equals("albums")) {
					return 1;
				}
				return lhs.compareTo(rhs);
			}
		});
		// Example: ["2019", "albums", "1997"] sorts to ["albums", "1997", "2019"], and the first
		// entry then becomes "Albums". The length check keeps an empty array from failing on index
		// 0.
		if (artistsYearsResponse.result.response.yearListItems.length > 0
				&& "albums".equals(artistsYearsResponse.result.response.yearListItems[0])) {
			artistsYearsResponse.result.response.yearListItems[0] = "Albums";
		}
		return artistsYearsResponse;
	}
}
