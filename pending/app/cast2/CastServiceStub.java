/*
 * Client-side proxy for ICastService. Each method writes its callback binder first and then its
 * arguments, and sends them under a fixed opcode. The reply arrives asynchronously through that
 * callback, which is how the Service*Request classes complete their tasks.
 */
package app.cast2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;

import java.util.List;

import binder.ParcelUtils;
import binder.RemoteProxy;

/**
 * Proxy for com.google.android.gms.cast.internal.ICastService.
 */
public final class CastServiceStub extends RemoteProxy implements IInterface {

    CastServiceStub(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void requestDeviceRemoval(BundleCallback result, String[] ids)
            throws RemoteException {
        Parcel in = obtainParcel();
        ParcelUtils.writeStrongInterface(in, result);
        in.writeStringArray(ids);
        transact(6, in);
    }

    public final void launchApplication(IStatusCallback statusCallback, String[] ids, String activity, List params)
            throws RemoteException {
        Parcel in = obtainParcel();
        ParcelUtils.writeStrongInterface(in, statusCallback);
        in.writeStringArray(ids);
        in.writeString(activity);
        in.writeTypedList(null);
        transact(2, in);
    }

    /**
     * Opcode 5 sends the callback and the message string array.
     */
    public final void requestMessageBus(BundleCallback callback, String[] messages) throws RemoteException {
        Parcel in = obtainParcel();
        ParcelUtils.writeStrongInterface(in, callback);
        in.writeStringArray(messages);
        transact(5, in);
    }

    public final void requestStopApplication(BundleCallback statusCallback, String[] ids)
            throws RemoteException {
        Parcel in = obtainParcel();
        ParcelUtils.writeStrongInterface(in, statusCallback);
        in.writeStringArray(ids);
        transact(7, in);
    }
}
