/*
 * Client side of the Binder interface named by the IImagePicker descriptor; getImageWrapper sends
 * a numbered transaction through RemoteProxy and decodes the binder in the reply.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.settings.CastMetadata;
import dynamic.ObjectWrapper;
import images.CastImage;
import ipc.RemoteProxy;

public final class ImagePickerProxy extends RemoteProxy implements LoadingViewBinding {
    ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final CastImage getImageForRequest(CastMetadata castMetadata, Config config) throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getImageWrapper() throws RemoteException {
        // Transaction 2 carries only what obtainParcel puts in; the reply holds a strong binder,
        // which ObjectWrapper.Stub.asInterface turns into a wrapper.
        Parcel reply = transactAndRead(2, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return wrapper;
    }

    @Override
    public final CastImage getImageForIndex(CastMetadata castMetadata, int i) throws RemoteException {
        throw null;
    }
}
