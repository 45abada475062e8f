package app.billing2;

import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.p2_2;

public final class BillingRequests {
    /**
     * Nests an inner request, filled from billingResult and eventType, inside the base request,
     * which also carries purchaseRequestType.
     */
    public static h2_2 buildPurchaseRequest(int eventType, int purchaseRequestType, com.android.billingclient.api.BillingResult billingResult) {
        g2_2 baseRequest = h2_2.y();

        n2_2 purchaseRequest = p2_2.x();

        purchaseRequest.k(billingResult.b());
        purchaseRequest.j(billingResult.a());

        purchaseRequest.l(eventType);

        baseRequest.j(purchaseRequest);
        baseRequest.l(purchaseRequestType);

        return (h2_2) baseRequest.e();
    }

    /**
     * The request carries only the response code.
     */
    public static l2_2 buildStatusRequest(int responseCode) {
        k2_2 request = l2_2.x();
        request.k(responseCode);
        return (l2_2) request.e();
    }
}
