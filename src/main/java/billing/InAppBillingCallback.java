/*
 * Callback contract through which the billing service delivers a result Bundle.
 */
package billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppBillingCallback extends IInterface {
    void onResult(final Bundle p0) throws RemoteException;
}
