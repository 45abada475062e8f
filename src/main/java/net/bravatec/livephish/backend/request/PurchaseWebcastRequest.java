/*
 * Posts a webcast purchase receipt as a form parameter and parses the reply into a
 * SendWebcastTokenResponse through the base Gson parse. The raw reply body is logged afterwards.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;

import net.bravatec.livephish.backend.apimodel.data.SendWebcastTokenResponse;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.HttpHeaderParser;

import logging.Logger;

public class PurchaseWebcastRequest extends GsonRequest<SendWebcastTokenResponse> {
    private final String mRequestBody;

    public PurchaseWebcastRequest(String url, Map<String, String> headers, @Nullable String requestBody,
                                  Response.Listener<SendWebcastTokenResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, headers, SendWebcastTokenResponse.class, listener, errorListener);
        mRequestBody = requestBody;
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {

        // A non-null body is sent as the single form field googleTransactionReceipt. With a null
        // body no params are returned, so Volley sends no body.
        if (mRequestBody != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("googleTransactionReceipt", mRequestBody);
            return params;
        }
        return null;
    }

    @Override
    protected String getParamsEncoding() {
        return super.getParamsEncoding();
    }

    @Override
    protected Response<SendWebcastTokenResponse> parseNetworkResponse(NetworkResponse response) {
        Response<SendWebcastTokenResponse> responses = super.parseNetworkResponse(response);
        try {
            // The raw body is logged after parsing, whatever the outcome. An encoding failure only
            // prints a stack trace and does not change the parsed response.
            Logger.debug(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return responses;
    }
}
