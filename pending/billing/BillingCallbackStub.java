/*
 * Receives the billing service's result callback: incoming transactions reach dispatchTransaction,
 * which unpacks code 1 into a single Bundle and passes it to onResult. A successful code 1 writes
 * an empty-exception reply. Any other code returns false, so it is not handled here.
 */
package billing;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BillingCallbackStub extends ConnectionCallbacks implements InAppBillingCallback {
    public BillingCallbackStub() {
        super("com.android.vending.billing.IInAppBillingServiceCallback");
    }

    @Override
    protected final boolean dispatchTransaction(final int transactionCode, final Parcel read, final Parcel reply, final int flags) throws RemoteException {
        switch (transactionCode) {
            case 1: {
                final Bundle bundle = (Bundle)ParcelUtils.readParcelable(read, Bundle.CREATOR);
                // Bytes left after the Bundle mean the sender wrote more than this side expects,
                // so the call fails with BadParcelableException instead of quietly dropping them.
                final int dataAvail = read.dataAvail();
                if (dataAvail > 0) {
                    throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                }
                this.onResult(bundle);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
