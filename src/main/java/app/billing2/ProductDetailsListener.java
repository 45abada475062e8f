package app.billing2;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Callback receiving a billing result and a list of fetched items.
 */
public interface ProductDetailsListener {

	/**
	 * Invoked with the result of the request.
	 *
	 * @param billingResult      Result of the request
	 * @param productDetailsList List of fetched items.
	 */
	void onProductDetailsResponse(@NonNull com.android.billingclient.api.BillingResult billingResult, @NonNull List<com.android.billingclient.api.ProductDetails> productDetailsList);

}
