/*
 * Binder callback interface whose methods each take the affected session as an ObjectWrapper and
 * report a boolean, int or string value, completion, or a stop.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface ISessionCallbacks extends IInterface {
    void onBooleanChanged(ObjectWrapper session, boolean value) throws RemoteException;

    void onDone(ObjectWrapper session) throws RemoteException;

    void onIntAction(ObjectWrapper session, int value) throws RemoteException;

    void onIntChanged(ObjectWrapper session, int value) throws RemoteException;

    void onIntStatus(ObjectWrapper sess, int status) throws RemoteException;

    void onIntUpdated(ObjectWrapper sess, int timeMillis) throws RemoteException;

    void onStopped(ObjectWrapper sess) throws RemoteException;

    void onStringAction(ObjectWrapper session, String value) throws RemoteException;

    void onStringChanged(ObjectWrapper session, String value) throws RemoteException;

    /**
     * The only method here that returns a value; it hands back the session in wrapped form instead
     * of receiving an event.
     */
    ObjectWrapper getWrappedSession() throws RemoteException;

}
