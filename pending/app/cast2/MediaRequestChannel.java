/*
 * A media control channel that keeps a synchronized list of pending request trackers and can fail
 * all of them with status 2002. Subclasses add trackers and read the list.
 */
package app.cast2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.Nullable;
import markers.Exposed;

@Exposed
public class MediaRequestChannel extends MediaControlChannel {
    private final List<RequestTracker> pendingRequests;

    public MediaRequestChannel(String castSdkVersion, String namespace, @Nullable String userAgent) {
        // The superclass receives the namespace, a fixed tag and null.
        super(namespace, "MediaControlChannel", null);
        this.pendingRequests = Collections.synchronizedList(new ArrayList<RequestTracker>());
    }

    protected final List<RequestTracker> getPendingRequests() {
        return this.pendingRequests;
    }

    protected final void cancelPendingRequests() {
        // The list's own lock must be held while iterating, or a concurrent add could throw
        // ConcurrentModificationException.
        synchronized (this.pendingRequests) {
            for (RequestTracker request : this.pendingRequests) {
                // Each tracker is failed with 2002 but is left in the list.
                request.fail(2002);
            }
        }
    }

    protected final void addPendingRequest(RequestTracker request) {
        this.pendingRequests.add(request);
    }
}
