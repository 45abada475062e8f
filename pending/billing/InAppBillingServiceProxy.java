/*
 * Client proxy for the in-app billing service interface, one method per remote call. Each method
 * gets a request parcel from newRequestParcel, which already carries the interface token, and
 * writes its arguments in a fixed order. It sends them under a fixed transaction code and reads
 * back either an int or a Bundle. Parcels carry no field names, so the write order for each code
 * must match what the remote side reads. The base class recycles each request parcel, and each
 * method recycles its reply after reading it.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppBillingServiceProxy extends BillingBinderProxy implements InAppBillingService {
    /**
     * Package-private, so only code in the billing package can wrap a binder in this proxy.
     */
    InAppBillingServiceProxy(final IBinder binder) {
        super(binder, "com.android.vending.billing.IInAppBillingService");
    }

    /**
     * Sends code 901 with the int, two strings and two Bundles in that order, and returns the one
     * Bundle in the reply. For example, n=3, s="a", s2="b" gives a parcel of token, 3, "a", "b",
     * bundle, bundle2.
     */
    @Override
    public final Bundle requestBundleWithTwoBundles(final int n, final String s, final String s2, final Bundle bundle, final Bundle bundle2) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(n);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        ParcelUtils.writeParcelable(newRequestParcel, bundle2);
        // transactForReply has already consumed any remote exception header, so the next read
        // starts at the result payload.
        final Parcel transactForReply = this.transactForReply(901, newRequestParcel);
        final Bundle bundle3 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        // The reply is not used after the Bundle is read, so it goes back to the pool here;
        // reading from it after this point would be invalid.
        transactForReply.recycle();
        return bundle3;
    }

    /**
     * Sends code 10 with the int, two strings and a Bundle, and returns the single int the reply
     * carries instead of a Bundle.
     */
    @Override
    public final int requestIntWithBundle(final int n, final String s, final String s2, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(n);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(10, newRequestParcel);
        final int int1 = transactForReply.readInt();
        transactForReply.recycle();
        return int1;
    }

    /**
     * Sends code 11 with the int, three strings and a Bundle; the reply holds one Bundle.
     */
    @Override
    public final Bundle requestBundleWithStringsAndBundle(final int n, final String s, final String s2, final String s3, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(n);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        newRequestParcel.writeString(s3);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(11, newRequestParcel);
        final Bundle bundle2 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }

    /**
     * Uses transaction code 12, writing two strings and a Bundle after the leading int, and
     * returns the reply's Bundle.
     */
    @Override
    public final Bundle requestBundleWithBundleAndCodeNine(final int n, final String s, final String s2, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(9);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(12, newRequestParcel);
        final Bundle bundle2 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }

    /**
     * Uses transaction code 4 with three strings after the leading int; the reply holds one
     * Bundle.
     */
    @Override
    public final Bundle requestBundleWithThreeStrings(final int n, final String s, final String s2, final String s3) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        newRequestParcel.writeString(s3);
        final Parcel transactForReply = this.transactForReply(4, newRequestParcel);
        final Bundle bundle = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle;
    }

    /**
     * Uses transaction code 3; the reply holds one Bundle, read the same way as the other
     * Bundle-returning calls.
     */
    @Override
    public final Bundle requestBundleWithFourStrings(final int n, final String s, final String s2, final String s3, final String s4) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        newRequestParcel.writeString(s3);
        newRequestParcel.writeString((String)null);
        final Parcel transactForReply = this.transactForReply(3, newRequestParcel);
        final Bundle bundle = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle;
    }

    /**
     * Uses transaction code 8 with the int, four string slots and a Bundle; the reply holds one
     * Bundle.
     */
    @Override
    public final Bundle requestBundleWithStringsAndBundleSix(final int n, final String s, final String s2, final String s3, final String s4, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(n);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        newRequestParcel.writeString(s3);
        newRequestParcel.writeString((String)null);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(8, newRequestParcel);
        final Bundle bundle2 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }

    /**
     * Uses transaction code 2 with two strings and a Bundle after the leading int; the reply holds
     * one Bundle.
     */
    @Override
    public final Bundle requestBundleWithTwoStringsAndBundle(final int n, final String s, final String s2, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(2, newRequestParcel);
        final Bundle bundle2 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }

    /**
     * Uses transaction code 9 with three strings and a Bundle after the leading int; the reply
     * holds one Bundle.
     */
    @Override
    public final Bundle requestBundleWithStringsAndBundleNine(final int n, final String s, final String s2, final String s3, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(6);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        newRequestParcel.writeString(s3);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(9, newRequestParcel);
        final Bundle bundle2 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }

    /**
     * Sends code 1 with the int and two strings, and returns the int the reply carries.
     */
    @Override
    public final int requestIntWithStrings(final int n, final String s, final String s2) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(n);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        final Parcel transactForReply = this.transactForReply(1, newRequestParcel);
        final int int1 = transactForReply.readInt();
        transactForReply.recycle();
        return int1;
    }

    /**
     * Reads no reply data, so any result from the service reaches the caller only through the
     * callback's onResult.
     */
    @Override
    public final void requestWithCallback(final int n, final String s, final Bundle bundle, final InAppBillingCallback inAppBillingCallback) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(12);
        newRequestParcel.writeString(s);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        // Writing the callback as a strong binder lets the service call back into this process.
        // The cast needs the object passed to also be an IBinder, or it throws ClassCastException
        // here.
        newRequestParcel.writeStrongBinder((IBinder)inAppBillingCallback);
        this.transactVoid(1201, newRequestParcel);
    }

    /**
     * Uses transaction code 902 with two strings and a Bundle after the leading int; the reply
     * holds one Bundle.
     */
    @Override
    public final Bundle requestBundleWithBundleAndCodeNineZeroTwo(final int n, final String s, final String s2, final Bundle bundle) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(9);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        ParcelUtils.writeParcelable(newRequestParcel, bundle);
        final Parcel transactForReply = this.transactForReply(902, newRequestParcel);
        final Bundle bundle2 = (Bundle)ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }

    /**
     * Uses transaction code 5 with two strings after the leading int, and returns the int in the
     * reply.
     */
    @Override
    public final int requestIntWithStringsCodeFive(final int n, final String s, final String s2) throws RemoteException {
        final Parcel newRequestParcel = this.newRequestParcel();
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(s);
        newRequestParcel.writeString(s2);
        final Parcel transactForReply = this.transactForReply(5, newRequestParcel);
        final int int1 = transactForReply.readInt();
        transactForReply.recycle();
        return int1;
    }
}
