package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Callback for getting the result of a purchase history request.
 */
public interface PurchaseHistoryListener {
	/**
	 * Invoked when a purchase history request has finished.
	 *
	 * @param billingResult The result of the request.
	 * @param purchases     List of purchase history records, may be null.
	 */
	void onPurchaseHistoryResponse(@NonNull final com.android.billingclient.api.BillingResult billingResult, @Nullable final List<PurchaseHistoryRecord> purchases);
}
