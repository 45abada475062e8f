/*
 * Worker-thread callback receiving an event's origin, name, params and timestamp.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

public interface EventListener {
    @WorkerThread
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
