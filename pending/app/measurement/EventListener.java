package app.measurement;

import android.os.Bundle;

import n.l1_2;

/**
 * Called once per event with its origin, name, params and timestamp.
 */
public interface EventListener {
    @l1_2
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
