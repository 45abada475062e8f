/*
 * Fetches the user's stash of passes, either show passes or webcast passes, and filters the list
 * before delivery. A webcast pass is dropped if it is not video, if its event is over and not
 * live, or if its status is 2. A later webcast pass with an already seen SKU id is also skipped.
 * Kept passes get their performance, start and end dates parsed. Requests are built through
 * createRequest, which assembles the URL.
 */
package net.bravatec.livephish.backend.request;

import android.content.Context;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import app.config2.ConfigProvider;

import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse;
import net.bravatec.livephish.backend.apimodel.data.Pass;

import com.android.volley.NetworkResponse;

import app.util2.DateUtils;

public class StashRequest extends GsonRequest<UserStashResponse> {

    /**
     * Patterns are tried in this order, so a date with a time of day matches the first pattern and
     * a bare date falls through to the second.
     */
    private static String[] sDateFormats = {"MM/dd/yy hh:mm:ss a", "MM/dd/yy"};

    boolean isWebcast;

    public static StashRequest createRequest(Context context, boolean isWebcast,
                                             String token, String userId,
                                             Response.Listener<UserStashResponse> listener, Response.ErrorListener errorListener) {
        // The base URL comes from the app's API config, and the token and user id are appended
        // exactly as given.
        String baseUrl = new ConfigProvider(context).getApiConfig().getBaseUrl();
        String url = baseUrl + "/secureApi.aspx?method=user.stash&developerKey=YOUR_DEVELOPER_KEY&token=" + token + "&user=" + userId;
        if (isWebcast) {
            url += "&ordertypes=3";
        }
        return new StashRequest(url, isWebcast, listener, errorListener);
    }

    private StashRequest(String url, boolean isWebcast, Response.Listener<UserStashResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, new HashMap<String, String>(), UserStashResponse.class, listener, errorListener);
        this.isWebcast = isWebcast;
    }

    private boolean isNotValidShow(Pass pass) {
        // Because this returns false, every show pass is kept.
        return false;
    }

    private boolean isNotValidWebcast(Pass pass) {
        boolean isNotMp4 = !pass.format.contains("VIDEO");
        boolean isEventNotLive = pass.isEventPassed && !pass.isEventLive;
        boolean isEventRefunded = pass.status == 2;

        return isNotMp4 || isEventNotLive || isEventRefunded;
    }

    @Override
    protected Response<UserStashResponse> parseNetworkResponse(NetworkResponse response) {
        Response<UserStashResponse> originalResponse = super.parseNetworkResponse(response);

        // remove duplicated elements
        LinkedList<Pass> passesResult = new LinkedList<>();
        // An error response, or a body without a pass list, is returned unchanged.
        if (originalResponse != null && originalResponse.result != null && originalResponse.result.response != null &&
                originalResponse.result.response.passes != null) {
            Set<Integer> existingWebcastSku = new HashSet<>(originalResponse.result.response.passes.size());
            for (Pass pass : originalResponse.result.response.passes) {
                // skip not valid passes
                if (isWebcast && isNotValidWebcast(pass)
                        || !isWebcast && isNotValidShow(pass)) {
                    continue;
                }
                if (!existingWebcastSku.contains(pass.skuInfo.skuID)) {
                    passesResult.add(pass);
                    pass.date = DateUtils.parseDateWithPatterns(pass.performanceDate, sDateFormats);
                    pass.startDate = DateUtils.parseDateWithPatterns(pass.eventStartDate, sDateFormats);
                    pass.endDate = DateUtils.parseDateWithPatterns(pass.eventEndDate, sDateFormats);
                }
                // SKU ids are recorded only for webcasts, so show passes are never deduplicated.
                // For example, of two webcast passes with SKU 42, only the first is kept and gets
                // its dates parsed.
                if (isWebcast) {
                    existingWebcastSku.add(pass.skuInfo.skuID);
                }
            }

            // The filtered list replaces the original list in the same response object.
            originalResponse.result.response.passes = new ArrayList<>(passesResult);
        }

        return originalResponse;
    }
}
