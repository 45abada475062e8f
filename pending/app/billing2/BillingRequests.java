/*
 * Builds request messages from billing data with builder objects: each method takes a fresh
 * builder from a static factory, sets fields from its arguments, then calls zzf and casts the
 * result. The two methods share no state and can be called in any order.
 */
package app.billing2;

import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkb;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;

public final class BillingRequests {
    /**
     * Nests an inner request, filled from billingResult and eventType, inside the base request,
     * which also carries purchaseRequestType.
     */
    public static zzjz buildPurchaseRequest(int eventType, int purchaseRequestType, com.android.billingclient.api.BillingResult billingResult) {
        zzjx baseRequest = zzjz.zzc();

        zzke purchaseRequest = zzki.zzc();

        // billingResult must be non-null; a null here throws NullPointerException before anything
        // is built.
        purchaseRequest.zzn(billingResult.getResponseCode());
        purchaseRequest.zzm(billingResult.getDebugMessage());

        purchaseRequest.zzo(eventType);

        baseRequest.zza(purchaseRequest);
        baseRequest.zzn(purchaseRequestType);

        // The cast fails with ClassCastException if zzf returns anything other than a zzjz.
        return (zzjz) baseRequest.zzf();
    }

    /**
     * The request carries only the response code.
     */
    public static zzkd buildStatusRequest(int responseCode) {
        zzkb request = zzkd.zzc();
        request.zzn(responseCode);
        return (zzkd) request.zzf();
    }
}
