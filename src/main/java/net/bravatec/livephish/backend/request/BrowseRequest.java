/*
 * Parses a list of short containers through the base Gson request and sets each container's start
 * date from its date string, so later code can use a Date instead of the raw text.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.Map;

import androidx.annotation.Nullable;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse;

import com.android.volley.NetworkResponse;

import app.util2.DateUtils;

public class BrowseRequest extends GsonRequest<ContainersAllResponse> {

	public BrowseRequest(int method, String url, @Nullable Map<String, String> headers, Class<ContainersAllResponse> clazz,
						 Response.Listener<ContainersAllResponse> listener, Response.ErrorListener errorListener) {
		super(method, url, headers, clazz, listener, errorListener);
	}

	@Override
	protected Response<ContainersAllResponse> parseNetworkResponse(NetworkResponse response) {
		Response<ContainersAllResponse> containersAllResponses = super.parseNetworkResponse(response);
		// Error responses carry no result and are returned as they are.
		if (containersAllResponses.result == null) {
			return containersAllResponses;
		}

		for (ContainerShort container: containersAllResponses.result.responseWrapper.containerShorts) {
			// This runs during parsing, so every container has startDate set before the listener
			// receives the response.
			container.startDate = DateUtils.parseDate(container.getDateString());
		}
		return containersAllResponses;
	}
}
