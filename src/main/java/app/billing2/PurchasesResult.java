package app.billing2;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Holds a billing result together with a list of purchases.
 */
public final class PurchasesResult {
    /**
     * Null is allowed here, so callers must check before iterating.
     */
    @Nullable
    private final List purchases;
    private final com.android.billingclient.api.BillingResult billingResult;

    public PurchasesResult(com.android.billingclient.api.BillingResult billingResult, @Nullable List purchases) {
        // The list is kept by reference, so later changes the caller makes to it show through
        // getPurchases.
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    /**
     * Returns the {@link com.android.billingclient.api.BillingResult} instance with the request result.
     */
    public final com.android.billingclient.api.BillingResult getBillingResult() {
        return billingResult;
    }

    /**
     * Returns the list of purchases, may be null.
     */
    @Nullable
    public final List getPurchases() {
        return purchases;
    }
}
