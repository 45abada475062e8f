/*
 * Binder interface for reading a device name, looking up a device by id (which may return null),
 * and checking readiness.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import dynamic.ObjectWrapper;

public interface IDeviceQuery extends IInterface {
    String getDeviceName() throws RemoteException;

    @Nullable
    ObjectWrapper getDeviceById(String deviceId) throws RemoteException;

    boolean isReady() throws RemoteException;
}
