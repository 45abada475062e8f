package net.bravatec.livephish.backend;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import logging.Logger;
import result.ApiResult;

/**
 * Result of a token-authorized [BackendHelper] call: the parsed response, a failure to get the
 * user's token, or a Volley error of the request itself. Only the success must be handled; the
 * failures are logged unless a caller overrides them.
 */
public abstract class DefaultBackendHelperCallback<T> {

    public abstract void onSuccess(@Nullable T response);

    public void onResultWrapperError(ApiResult.Failure<?> failure) {
        Logger.error("Token request failed: %s", failure);
    }

    protected void onVolleyError(VolleyError error) {
        Logger.error(error, "Backend request failed");
    }
}
