package app.billing2;

import androidx.annotation.NonNull;

/**
 * Callback receiving the result of a billing operation.
 */
public interface BillingResultListener {
	/**
	 * Invoked with the result of the operation.
	 *
	 * @param billingResult Result of the operation
	 */
	void onBillingResult(@NonNull com.android.billingclient.api.BillingResult billingResult);
}
