/*
 * Binder callback interface that reports session start and end by session id, integer status
 * values, and string payloads tagged with a namespace.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMessageService extends IInterface {
    void onSessionEnded(String sessionId) throws RemoteException;

    void onSessionStarted(String sessionId, com.google.android.gms.cast.d_2 info) throws RemoteException;

    void onStatus(int status) throws RemoteException;

    void onMessage(String namespace, String payload) throws RemoteException;
}
