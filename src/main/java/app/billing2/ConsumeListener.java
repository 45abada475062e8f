package app.billing2;

import androidx.annotation.NonNull;

/**
 * Both arguments are declared non-null, so implementations need no null checks.
 */
public interface ConsumeListener {
	/**
	 * Invoked with the result of an operation on a purchase token.
	 *
	 * @param billingResult Result of the operation
	 * @param outToken      Purchase token passed with the result
	 */
	void onConsumeResponse(@NonNull final com.android.billingclient.api.BillingResult billingResult, @NonNull final String outToken);
}
