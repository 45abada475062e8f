/*
 * Holds the service binder and supplies the request and reply plumbing the billing proxy builds
 * on. newRequestParcel starts each request with the interface token. The transact helpers send the
 * request, rethrow any exception the service wrote, and recycle the request parcel.
 */
package billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BillingBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BillingBinderProxy(final IBinder binder, final String s) {
        this.binder = binder;
        this.descriptor = "com.android.vending.billing.IInAppBillingService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequestParcel() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * The request parcel is recycled here in every case. On success the reply is returned and the
     * caller must recycle it. On a runtime failure the reply is recycled before the exception is
     * rethrown.
     */
    protected final Parcel transactForReply(final int n, final Parcel parcel) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(n, parcel, obtain, 0);
            // Rethrows any exception the service wrote, so the returned parcel is positioned at
            // the result.
            obtain.readException();
            return obtain;
        }
        catch (RuntimeException ex) {
            obtain.recycle();
            throw ex;
        }
        finally {
            parcel.recycle();
        }
    }

    protected final void transactVoid(final int n, final Parcel parcel) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(1201, parcel, obtain, 0);
            obtain.readException();
        }
        finally {
            // Both parcels are recycled whether or not the call fails, since no reply data is
            // returned to the caller.
            parcel.recycle();
            obtain.recycle();
        }
    }
}
