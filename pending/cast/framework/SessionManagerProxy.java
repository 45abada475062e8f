/*
 * Implements SessionManager by turning each call into a binder transaction on the wrapped IBinder,
 * tagged with the descriptor passed to the superclass. Calls without a result fill a data parcel
 * and go through transactVoid. Calls with a result use transactForReply, read the value and then
 * recycle the reply. Each method has its own transaction code from 1 to 9, and both the code and
 * the order of the arguments must match what the remote side reads.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import internal.ParcelUtils;
import internal.RemoteProxy;

public final class SessionManagerProxy extends RemoteProxy implements SessionManager {
    SessionManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final void registerListener(ISessionCallbacks iSessionCallbacks) throws RemoteException {
        Parcel data = obtainData();
        // The callbacks are written as a strong binder reference; unregisterListener sends the
        // same kind of reference under code 2 to undo code 3.
        ParcelUtils.writeStrongInterface(data, iSessionCallbacks);
        transactVoid(3, data);
    }

    @Override
    public final void setSessionFlags(boolean flag, boolean otherFlag) throws RemoteException {
        Parcel data = obtainData();
        // The first flag is always sent as true, whatever the caller passes.
        ParcelUtils.writeBoolean(data, true);
        ParcelUtils.writeBoolean(data, otherFlag);
        transactVoid(6, data);
    }

    @Override
    public final ObjectWrapper getSession() throws RemoteException {
        Parcel reply = transactForReply(1, obtainData());
        // The binder is read from the reply before it is recycled, because a recycled parcel must
        // not be read; asInterface then wraps it as an ObjectWrapper.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper getRouteSession() throws RemoteException {
        Parcel reply = transactForReply(7, obtainData());
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final void addOptionsListener(CastStateListenerInterface castStateListenerInterface) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, castStateListenerInterface);
        transactVoid(4, data);
    }

    @Override
    public final void unregisterListener(ISessionCallbacks iSessionCallbacks) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, iSessionCallbacks);
        transactVoid(2, data);
    }

    @Override
    public final int getState() throws RemoteException {
        Parcel reply = transactForReply(8, obtainData());
        // The int is copied out before recycle for the same reason.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void restoreSessionState(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bundle);
        transactVoid(9, data);
    }

    @Override
    public final void removeOptionsListener(CastStateListenerInterface castStateListenerInterface) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, castStateListenerInterface);
        transactVoid(5, data);
    }
}
