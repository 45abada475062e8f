/*
 * Fetches the year catalog and sorts its years newest first before delivery. Failed parses pass
 * through unsorted.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.YearCatalogResponse;

import com.android.volley.NetworkResponse;

public class YearsRequest extends GsonRequest<YearCatalogResponse> {

    public YearsRequest(String url, Map<String, String> headers, Response.Listener<YearCatalogResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, headers, YearCatalogResponse.class, listener, errorListener);
    }

    @Override
    protected Response<YearCatalogResponse> parseNetworkResponse(NetworkResponse response) {
        Response<YearCatalogResponse> yearCatalogResponse = super.parseNetworkResponse(response);
        // A null result marks an error response, which has no years to sort.
        if (yearCatalogResponse.result == null) {
            return yearCatalogResponse;
        }
        // The sort compares strings in reverse order, which matches numeric order for years of
        // equal length: ["1997", "2019", "2003"] becomes ["2019", "2003", "1997"].
        Arrays.sort(yearCatalogResponse.result.years, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareTo(lhs);
            }
        });
        return yearCatalogResponse;
    }
}
