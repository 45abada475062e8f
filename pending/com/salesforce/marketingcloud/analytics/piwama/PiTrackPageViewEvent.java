/*
 * Represents a page-view analytics event: the constructor stores the timestamp and passes the url
 * and each non-null optional text field through validate. The getters expose the stored values,
 * and toJson builds the payload sent to the track_view endpoint. All fields are final, so an
 * instance does not change after construction.
 */
package com.salesforce.marketingcloud.analytics.piwama;

import android.text.TextUtils;

import com.salesforce.marketingcloud.internal._GeneralUtilsKt;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class PiTrackPageViewEvent implements PiEvent {
    @NotNull
    private final Date timestamp;
    @NotNull
    private final String url;
    @Nullable
    private final String title;
    @Nullable
    private final String item;
    @Nullable
    private final String searchTerms;

    /**
     * Only url is validated with the required flag set to true. A null title, item or search term
     * skips validate and stays null.
     */
    public PiTrackPageViewEvent(@NotNull String url, @Nullable String title, @Nullable String item, @Nullable String searchTerms, @NotNull Date timestamp) {
        this.timestamp = timestamp;
        this.url = validate(url, "url", true);
        this.title = title != null ? validate(title, "title", false) : null;
        this.item = item != null ? validate(item, "item", false) : null;
        this.searchTerms = searchTerms != null ? validate(searchTerms, "search", false) : null;
    }

    public int getAnalyticType() {
        return 8888;
    }

    @NotNull
    public String getApiEndpoint() {
        return "track_view";
    }

    @NotNull
    public String getEventName() {
        return "";
    }

    @Nullable
    public final String getItem() {
        return this.item;
    }

    @Nullable
    public final String getSearchTerms() {
        return this.searchTerms;
    }

    @NotNull
    public Date getTimestamp() {
        return this.timestamp;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_endpoint", this.getApiEndpoint());
        json.put("timestamp", _GeneralUtilsKt.asDateString(this.getTimestamp()));
        json.put("url", this.url);
        if (!TextUtils.isEmpty(this.title)) {
            json.put("title", this.title);
        }
        if (!TextUtils.isEmpty(this.item)) {
            json.put("item", this.item);
        }
        if (!TextUtils.isEmpty(this.searchTerms)) {
            // The search terms use the key "search", the same label passed to validate in the
            // constructor.
            json.put("search", this.searchTerms);
        }
        return json;
    }

}
