/*
 * Declares the session operations as a binder interface: boolean state queries, int and string
 * getters, setters that take one int, boolean or string, and a getter that returns an
 * ObjectWrapper. SessionProxy turns each method into a remote transaction, and SessionStub is the
 * base class for local implementations.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

/**
 * Because this type extends IInterface, SessionStub.asInterface can return either a local
 * implementation or a SessionProxy as this type.
 */
public interface CastSession
extends IInterface {
    public boolean isResumed() throws RemoteException;

    public boolean isEnded() throws RemoteException;

    public boolean isConnecting() throws RemoteException;

    public void setVolumeStep(int n) throws RemoteException;

    public void setDeviceLabel(String string) throws RemoteException;

    public boolean isPaused() throws RemoteException;

    public void setMuteMode(int n) throws RemoteException;

    public int getSessionState() throws RemoteException;

    public ObjectWrapper getSessionController() throws RemoteException;

    public void setMuted(boolean bl) throws RemoteException;

    public int getStatusCode() throws RemoteException;

    public String getSessionId() throws RemoteException;

    public String getApplicationName() throws RemoteException;

    public void setPlaybackState(int n) throws RemoteException;

    public boolean hasActiveSession() throws RemoteException;

    public boolean isStopping() throws RemoteException;

    public void setRequestedState(int n) throws RemoteException;
}
