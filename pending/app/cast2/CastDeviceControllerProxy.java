/*
 * Client-side proxy for the remote ICastDeviceController. Each method fills a parcel from
 * obtainParcel with its arguments in a fixed order and sends it under its own transaction code.
 * The remote side decodes by position, so changing a write order or an opcode breaks the call.
 * Results come back through the listener registered with setListener, not through return values.
 */
package app.cast2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;

import binder.ParcelUtils;
import binder.RemoteProxy;
import castapi.JoinOptions;

public final class CastDeviceControllerProxy extends RemoteProxy implements IInterface {

    CastDeviceControllerProxy(IBinder remote) {
        // This descriptor names the remote interface that every transaction is addressed to.
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void requestStop()
            throws RemoteException {
        Parcel in = obtainParcel();
        // Opcode 4 carries no arguments.
        transact(4, in);
    }

    public final void setListener(CastDeviceControllerListener listener) throws RemoteException {
        Parcel in = obtainParcel();
        // Written as a strong binder, so the remote controller can call the listener back on
        // opcode 18.
        ParcelUtils.writeStrongInterface(in, listener);
        transact(18, in);
    }

    public final void registerNamespace(String message) throws RemoteException {
        Parcel in = obtainParcel();
        in.writeString(message);
        transact(11, in);
    }

    public final void requestStatus() throws RemoteException {
        Parcel in = obtainParcel();
        transact(6, in);
    }

    /**
     * Opcode 9 writes the namespace, then the message, then the request id. For example,
     * sendMessage("ns", "{}", 7) sends two strings followed by the long 7.
     */
    public final void sendMessage(String namespace, String message, long requestId) throws RemoteException {
        Parcel in = obtainParcel();
        in.writeString(namespace);
        in.writeString(message);
        in.writeLong(requestId);
        transact(9, in);
    }

    /**
     * Opcode 8 writes the mute flag, the volume, and the expected mute state in that order.
     */
    public final void setMute(boolean mute, double volume, boolean expectedMute) throws RemoteException {
        Parcel in = obtainParcel();
        ParcelUtils.writeBoolean(in, mute);
        in.writeDouble(volume);
        ParcelUtils.writeBoolean(in, expectedMute);
        transact(8, in);
    }

    /**
     * Opcode 7 writes the new volume, the expected current volume, and the mute flag. For example,
     * setVolume(0.5, 0.4, false) sends 0.5, 0.4, false.
     */
    public final void setVolume(double volume, double expectedVolume, boolean mute) throws RemoteException {
        Parcel in = obtainParcel();
        in.writeDouble(volume);
        in.writeDouble(expectedVolume);
        ParcelUtils.writeBoolean(in, mute);
        transact(7, in);
    }

    public final void requestApplication(String application) throws RemoteException {
        Parcel in = obtainParcel();
        in.writeString(application);
        transact(5, in);
    }

    /**
     * Opcode 19 carries no arguments.
     */
    public final void requestVolume() throws RemoteException {
        Parcel in = obtainParcel();
        transact(19, in);
    }

    public final void unregisterNamespace(String message) throws RemoteException {
        Parcel v = obtainParcel();
        v.writeString(message);
        transact(12, v);
    }

    public final void requestStart() throws RemoteException {
        // Opcodes 1 and 17 send an empty argument parcel.
        transact(1, obtainParcel());
    }

    public final void requestDisconnect() throws RemoteException {
        transact(17, obtainParcel());
    }

    /**
     * Opcode 14 writes the application id, the session id, then the JoinOptions parcelable.
     */
    public final void joinApplication(String applicationId, String sessionId, JoinOptions joinOptions)
            throws RemoteException {
        Parcel v = obtainParcel();
        v.writeString(applicationId);
        v.writeString(sessionId);
        ParcelUtils.writeParcelable(v, joinOptions);
        transact(14, v);
    }

    /**
     * Opcode 13 writes the application name followed by the LaunchOptions parcelable.
     */
    public final void launchApplication(String applicationName, LaunchOptions launchOptions) throws RemoteException {
        Parcel v = obtainParcel();
        v.writeString(applicationName);
        ParcelUtils.writeParcelable(v, launchOptions);
        transact(13, v);
    }
}
