package app.measurement;

import android.os.Bundle;

import n.l1_2;

/**
 * Same callback shape as EventListener, registered separately.
 */
public interface BroadcastEventListener {
    @l1_2
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
