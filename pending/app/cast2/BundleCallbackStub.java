/*
 * Binder-side stub that receives IBundleCallback transactions from the cast service and turns them
 * into onBundleReceived calls for a subclass.
 */
package app.cast2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderStub;
import binder.ParcelUtils;

/**
 *  Stub for com.google.android.gms.cast.internal.IBundleCallback.
 */
public abstract class BundleCallbackStub extends BinderStub implements BundleCallback {

    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int opcode, Parcel in, Parcel out, int flags) throws RemoteException {
        // Opcode 1 is the only transaction handled: its Bundle is read from the parcel and passed
        // on. Any other opcode returns false, reporting it as not handled.
        if (opcode == 1) {
            onBundleReceived(ParcelUtils.createParcelable(in, Bundle.CREATOR));
            return true;
        } else {
            return false;
        }
    }
}
