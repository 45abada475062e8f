/*
 * Binder contract for a notification action source: the action list, compact-view indices and a
 * wrapped object, where each call may throw RemoteException.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

import java.util.List;

public interface NotificationActionsProvider extends IInterface {
    List<DBTrack> getActions() throws RemoteException;

    int[] getCompactViewIndices() throws RemoteException;

    ObjectWrapper getWrappedImage() throws RemoteException;
}
