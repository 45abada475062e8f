/*
 * Wraps a DiscoveryManagerInterface so callers can get its wrapped object without handling
 * RemoteException themselves.
 */
package cast.framework;

import android.os.RemoteException;

import app.cast2.TaggedLogger;
import app.connection.InternalApi;
import dynamic.ObjectWrapper;

@InternalApi
public final class DiscoveryManagerProxy {
    private static final TaggedLogger LOG = new TaggedLogger("DiscoveryManager");
    private final DiscoveryManagerInterface wrapped;

    /**
     * Package-private, so only code in cast.framework can create one.
     */
    DiscoveryManagerProxy(DiscoveryManagerInterface wrapped) {
        this.wrapped = wrapped;
    }

    public final ObjectWrapper getWrappedThis() {
        try {
            return wrapped.getWrappedObject();
        } catch (RemoteException e) {
            // The failure is logged at debug level and swallowed, so callers get null and must
            // check for it.
            LOG.debug(e, "Unable to call %s on %s.", "getWrappedThis", DiscoveryManagerInterface.class.getSimpleName());
        }
        return null;
    }
}
