/*
 * Callback contract through which the cast service returns a Bundle; BundleCallbackStub dispatches
 * opcode 1 to it.
 */
package app.cast2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for com.google.android.gms.cast.internal.IBundleCallback.
 */
public interface BundleCallback extends IInterface {
    void onBundleReceived(Bundle result) throws RemoteException;
}
