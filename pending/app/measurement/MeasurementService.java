/*
 * Declares what a measurement backend offers: logging and sending events, with or without a
 * timestamp, adding and removing EventListener callbacks, user id and user properties, conditional
 * properties, and app and screen identifiers. Threading and null handling are left to
 * implementations.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    Object getValueAt(int index);
    void setConditionalProperties(Bundle properties);
    void logEventInternal(String origin, String name, Bundle params);
    void registerEventListener(EventListener listener);
    void unregisterEventListener(EventListener listener);
    void sendEvent(String origin, String name, Bundle params);
    String getCurrentScreenClass();
    long getTimestamp();
    int getMaxUserProperties(String origin);
    String getAppInstanceId();
    String getCurrentScreenName();
    String getGmpAppId();
    void setUserId(String userId);
    void clearUserId(String userId);
    void logEventWithTimestamp(String origin, String name, Bundle params, long timestamp);
    /**
     * BroadcastEventListener has the same onEvent shape as EventListener but is a distinct type,
     * so it cannot be passed to unregisterEventListener.
     */
    void registerUserListener(BroadcastEventListener listener);
    Map<String, Object> getUserProperties(String origin, String name, boolean flag);
    List<Bundle> getConditionalUserProperties(String origin, String name);
}
