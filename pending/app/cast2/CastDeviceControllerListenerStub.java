/*
 * Decodes ICastDeviceControllerListener transactions from the controller and dispatches them to
 * the listener methods a subclass implements. Each opcode from 1 to 15 maps to one method, and the
 * arguments are read in the exact order the sender wrote them.
 */
package app.cast2;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderStub;
import binder.ParcelUtils;
import castapi.ApplicationMetadata;

/**
 *  Stub for com.google.android.gms.cast.internal.ICastDeviceControllerListener.
 */
public abstract class CastDeviceControllerListenerStub extends BinderStub implements CastDeviceControllerListener {

    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    protected final boolean dispatchTransaction(int opcode, Parcel in, Parcel out, int flags) throws RemoteException {
        // Every matched case breaks out of the switch and then returns true; nothing is written to
        // the reply parcel.
        switch (opcode) {
            case 1:
                onDisconnected(in.readInt());
                break;
            case 2:
                // Order matters: the ApplicationMetadata parcelable comes first, then the
                // application name, the session id, and the resume flag.
                onApplicationConnected(ParcelUtils.createParcelable(in, ApplicationMetadata.CREATOR), in.readString(),
                        in.readString(), ParcelUtils.readBoolean(in));
                break;
            case 3:
                onApplicationConnectionFailed(in.readInt());
                break;
            case 4:
                // Reads the application id, the volume as a double, then the muted flag through
                // ParcelUtils.
                onVolumeChanged(in.readString(), in.readDouble(), ParcelUtils.readBoolean(in));
                break;
            case 5:
                onSessionIdReceived(in.readString(), in.readString());
                break;
            case 6:
                // The payload is read as a length-prefixed byte array after the application id.
                onBinaryMessageReceived(in.readString(), in.createByteArray());
                break;
            case 7:
                onApplicationError(in.readInt());
                break;
            case 8:
                onDeviceError(in.readInt());
                break;
            case 9:
                onOperationCompleted(in.readInt());
                break;
            case 10:
                onTransactionFailed(in.readString(), in.readLong(), in.readInt());
                break;
            case 11:
                onTransactionSucceeded(in.readString(), in.readLong());
                break;
            case 12:
                // Opcodes 12 and 13 carry parcelables rebuilt through ApplicationStatus.CREATOR
                // and DeviceStatus.CREATOR.
                onApplicationStatusChanged(ParcelUtils.createParcelable(in, ApplicationStatus.CREATOR));
                break;
            case 13:
                onDeviceStatusChanged(ParcelUtils.createParcelable(in, DeviceStatus.CREATOR));
                break;
            case 14:
                onSessionError(in.readInt());
                break;
            case 15:
                onLaunchTimeout(in.readInt());
                break;
            // An unknown opcode returns false, so the transaction is reported as unhandled.
            default:
                return false;
        }
        return true;
    }
}
