/*
 * Binder interface for a session that exposes the wrapped session and a long timestamp, takes
 * lifecycle events (started, resumed, suspended, updated, ended) that each carry a Bundle of
 * extras, and can be set active.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface ISessionProxy extends IInterface {
    ObjectWrapper getSession() throws RemoteException;

    long getTimestamp() throws RemoteException;

    void onEnded(Bundle extras) throws RemoteException;

    void onResumed(Bundle extras) throws RemoteException;

    void onStarted(Bundle extras) throws RemoteException;

    void onSuspended(Bundle extras) throws RemoteException;

    void onUpdated(Bundle extras) throws RemoteException;

    void setActive(boolean active) throws RemoteException;
}
