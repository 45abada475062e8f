/*
 * Receives a payload for a path when data arrives, and only the path when that data is removed.
 */
package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import payload.DataPayload;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DataCallback {

    void onDataReceived(@NonNull String path, @NonNull DataPayload payload);

    void onDataRemoved(@NonNull String path);
}
