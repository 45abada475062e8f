/*
 * Client side of the ISession binder interface, where each CastSession method becomes one
 * transaction on the wrapped IBinder. A method gets a parcel from createParcel, writes its single
 * argument if it has one, and sends it under a fixed transaction code. Query methods call
 * transactForResult, read one value from the reply and then recycle it, while setters call
 * transact and read nothing back. The codes and the order of writes and reads are what pair each
 * method with the remote side, so changing either breaks that pairing.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class SessionProxy extends RemoteProxy implements CastSession {
    SessionProxy(IBinder iBinder) {
        // The descriptor must match the one SessionStub passes, since asInterface uses the same
        // name to look up a local implementation.
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        // Code 8 selects this query. In this class, codes 1 to 3, 5 to 10, 17 and 18 expect a
        // reply, and 11 to 16 are setters.
        Parcel parcel = this.transactForResult(8, obtainAndWriteInterfaceToken);
        // The value is read before recycle, because reading from a parcel after it has been
        // recycled uses a released object.
        boolean readBoolean = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isEnded() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(9, obtainAndWriteInterfaceToken);
        boolean readBoolean = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isConnecting() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(5, obtainAndWriteInterfaceToken);
        boolean readBoolean = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final void setVolumeStep(int n) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        obtainAndWriteInterfaceToken.writeInt(n);
        // Setters call transact and read no reply, so there is no reply parcel to recycle in this
        // method.
        this.transact(15, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setDeviceLabel(String string) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        // The string is written as given, and a null label is sent as a null string.
        obtainAndWriteInterfaceToken.writeString(string);
        this.transact(11, obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean isPaused() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(10, obtainAndWriteInterfaceToken);
        boolean readBoolean = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final void setMuteMode(int n) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        obtainAndWriteInterfaceToken.writeInt(n);
        this.transact(16, obtainAndWriteInterfaceToken);
    }

    @Override
    public final int getSessionState() throws RemoteException {
        Parcel parcel = this.createParcel();
        // The request variable is reused to hold the reply, so the recycle below releases the
        // reply parcel.
        parcel = this.transactForResult(18, parcel);
        // The integer is returned exactly as the remote side wrote it, and no range is checked
        // here.
        int n = parcel.readInt();
        parcel.recycle();
        return n;
    }

    @Override
    public final ObjectWrapper getSessionController() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(1, obtainAndWriteInterfaceToken);
        // The reply carries a binder, and ObjectWrapper.Stub.asInterface wraps it as an
        // ObjectWrapper for the caller.
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final void setMuted(boolean bl) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        // The boolean is written with ParcelUtils.writeBoolean, the counterpart of the
        // ParcelUtils.readBoolean used for replies.
        ParcelUtils.writeBoolean(obtainAndWriteInterfaceToken, bl);
        this.transact(14, obtainAndWriteInterfaceToken);
    }

    @Override
    public final int getStatusCode() throws RemoteException {
        Parcel parcel = this.createParcel();
        parcel = this.transactForResult(17, parcel);
        int n = parcel.readInt();
        parcel.recycle();
        return n;
    }

    @Override
    public final String getSessionId() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(2, obtainAndWriteInterfaceToken);
        // Parcel.readString returns null when the remote side wrote a null string, so callers can
        // receive null.
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final String getApplicationName() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(3, obtainAndWriteInterfaceToken);
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final void setPlaybackState(int n) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        obtainAndWriteInterfaceToken.writeInt(n);
        this.transact(13, obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean hasActiveSession() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(7, obtainAndWriteInterfaceToken);
        boolean bl = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }

    @Override
    public final boolean isStopping() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        Parcel parcel = this.transactForResult(6, obtainAndWriteInterfaceToken);
        boolean readBoolean = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final void setRequestedState(int n) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.createParcel();
        obtainAndWriteInterfaceToken.writeInt(n);
        this.transact(12, obtainAndWriteInterfaceToken);
    }
}
