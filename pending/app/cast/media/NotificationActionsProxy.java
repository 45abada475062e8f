/*
 * Client side of the Binder interface named by the INotificationActionsProvider descriptor; the
 * list and index calls each send a numbered transaction through RemoteProxy and decode the reply.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import ipc.RemoteProxy;

import java.util.List;

public final class NotificationActionsProxy extends RemoteProxy implements NotificationActionsProvider {
    NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public final List<DBTrack> getActions() throws RemoteException {
        Parcel reply = transactAndRead(3, obtainParcel());
        // The reply to transaction 3 holds a typed list that DBTrack.CREATOR rebuilds item by
        // item.
        List<DBTrack> actions = reply.createTypedArrayList(DBTrack.CREATOR);
        reply.recycle();
        return actions;
    }

    @Override
    public final int[] getCompactViewIndices() throws RemoteException {
        Parcel reply = transactAndRead(4, obtainParcel());
        // The reply to transaction 4 is a length-prefixed int array.
        int[] indices = reply.createIntArray();
        reply.recycle();
        return indices;
    }

    @Override
    public final ObjectWrapper getWrappedImage() throws RemoteException {
        throw null;
    }
}
