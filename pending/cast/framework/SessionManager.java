/*
 * Declares the remote calls for managing cast sessions: adding and removing session callbacks and
 * state listeners, fetching the current and route sessions as wrapped objects, reading an int
 * state, restoring saved state from a Bundle and setting two flags. Every method can throw
 * RemoteException.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface SessionManager extends IInterface {
    void addOptionsListener(CastStateListenerInterface castStateListenerInterface) throws RemoteException;

    ObjectWrapper getRouteSession() throws RemoteException;

    ObjectWrapper getSession() throws RemoteException;

    int getState() throws RemoteException;

    void registerListener(ISessionCallbacks iSessionCallbacks) throws RemoteException;

    void removeOptionsListener(CastStateListenerInterface castStateListenerInterface) throws RemoteException;

    void restoreSessionState(Bundle bundle) throws RemoteException;

    void setSessionFlags(boolean flag, boolean otherFlag) throws RemoteException;

    void unregisterListener(ISessionCallbacks iSessionCallbacks) throws RemoteException;
}
