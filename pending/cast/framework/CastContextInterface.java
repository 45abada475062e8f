/*
 * Defines a cross-process binder contract for a cast context, so every call can fail with
 * RemoteException when the remote side fails.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface CastContextInterface extends IInterface {
    DiscoveryManagerInterface getSessionManager() throws RemoteException;

    SessionManager getDiscoveryManager() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    Bundle getOptions() throws RemoteException;

    void setExtras(String namespace, Map map) throws RemoteException;
}
