/*
 * Stand-in for the Amplitude analytics client: keeps its settings, user, a device id and a
 * session id, and records logged events in memory instead of sending them to Amplitude.
 */
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class AmplitudeClient {
    private final String deviceId = UUID.randomUUID().toString();
    private long sessionId = -1;
    private String userId;
    private boolean optOut;
    public final List<String> loggedEvents = new ArrayList<>();

    public AmplitudeClient initialize(Context context, String apiKey) {
        sessionId = System.currentTimeMillis();
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application application) { return this; }

    public AmplitudeClient setOptOut(boolean optOut) { this.optOut = optOut; return this; }

    public AmplitudeClient useAdvertisingIdForDeviceId() { return this; }

    public AmplitudeClient setLogLevel(int logLevel) { return this; }

    public AmplitudeClient enableLogging(boolean enableLogging) { return this; }

    public AmplitudeClient setMinTimeBetweenSessionsMillis(long millis) { return this; }

    public AmplitudeClient setUserId(String userId) { this.userId = userId; return this; }

    public String getUserId() { return userId; }

    public String getDeviceId() { return deviceId; }

    public long getSessionId() { return sessionId; }

    public void setUserProperties(JSONObject properties) {}

    public void identify(Identify identify) {}

    public void logEvent(String eventType, JSONObject eventProperties) {
        if (!optOut) loggedEvents.add(eventType);
    }

    public void logEvent(String eventType, JSONObject eventProperties, JSONObject groups, long timestamp, boolean outOfSession) {
        logEvent(eventType, eventProperties);
    }

    public void logRevenueV2(Revenue revenue) {}
}
