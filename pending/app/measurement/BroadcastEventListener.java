/*
 * Callback for one event given as origin, name, params and timestamp, on a worker thread.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

public interface BroadcastEventListener {
    @WorkerThread
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
