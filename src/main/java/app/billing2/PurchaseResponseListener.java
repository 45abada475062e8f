package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Callback for getting purchases response.
 */
public interface PurchaseResponseListener {

    /**
     * Invoked when a purchases request has finished.
     *
     * @param billingResult Result of the purchases request.
     * @param purchases     List of purchases, may be null.
     */
    void onQueryPurchasesResponse(@NonNull com.android.billingclient.api.BillingResult billingResult, @Nullable List<Purchase> purchases);

}
