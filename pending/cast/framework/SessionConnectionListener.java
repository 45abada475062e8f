/*
 * Turns connection events for a session into calls on that session's CastSessionInterface, which
 * is looked up through CastSessionImpl each time. Every handler does nothing when that interface
 * is null. A RemoteException from the call is logged as a warning that names the handler, rather
 * than thrown, so it never reaches the caller. Failure and disconnection both send the status code
 * wrapped in a ConnectionError through onDeviceInfoChanged, while suspension passes the raw code
 * to onSessionError.
 */
package cast.framework;

import android.os.RemoteException;

import settings.ConnectionListenerBase;
import certverify.ConnectionError;

final class SessionConnectionListener extends ConnectionListenerBase {
    final CastSessionImpl session;

    SessionConnectionListener(CastSessionImpl castSessionImpl, SessionConnectionSource sessionConnectionSource) {
        this.session = castSessionImpl;
    }

    @Override
    public final void onConnectionFailed(int statusCode) {
        if (CastSessionImpl.getSessionInterface(this.session) != null) {
            try {
                CastSessionImpl.getSessionInterface(this.session).onDeviceInfoChanged(new ConnectionError(statusCode));
            } catch (RemoteException e) {
                CastSessionImpl.getLogger().warn(e, "Unable to call %s on %s.", "onConnectionFailed", CastSessionInterface.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnected() {
        if (CastSessionImpl.getSessionInterface(this.session) != null) {
            try {
                // The session's connection callbacks, when present, run before the interface is
                // told of the connection, and they run only when that interface is non-null.
                if (CastSessionImpl.getConnectionCallbacks(this.session) != null) {
                    CastSessionImpl.getConnectionCallbacks(this.session).run();
                }
                CastSessionImpl.getSessionInterface(this.session).onMetadataChanged(null);
            } catch (RemoteException e) {
                CastSessionImpl.getLogger().warn(e, "Unable to call %s on %s.", "onConnected", CastSessionInterface.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onDisconnected(int statusCode) {
        if (CastSessionImpl.getSessionInterface(this.session) != null) {
            try {
                CastSessionImpl.getSessionInterface(this.session).onDeviceInfoChanged(new ConnectionError(statusCode));
            } catch (RemoteException e) {
                CastSessionImpl.getLogger().warn(e, "Unable to call %s on %s.", "onDisconnected", CastSessionInterface.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int statusCode) {
        if (CastSessionImpl.getSessionInterface(this.session) != null) {
            try {
                CastSessionImpl.getSessionInterface(this.session).onSessionError(statusCode);
            } catch (RemoteException e) {
                CastSessionImpl.getLogger().warn(e, "Unable to call %s on %s.", "onConnectionSuspended", CastSessionInterface.class.getSimpleName());
            }
        }
    }
}
