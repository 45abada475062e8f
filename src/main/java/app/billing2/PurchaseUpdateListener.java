package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callback for updated purchases.
 */
public interface PurchaseUpdateListener {

	/**
	 * Invoked with a billing result and the updated purchases.
	 *
	 * @param billingResult Result of the purchase flow
	 * @param purchases     List of updated purchases
	 */
	void onPurchasesUpdated(@NonNull final com.android.billingclient.api.BillingResult billingResult, @NonNull final List<Purchase> purchases);
}
