package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Callback for getting SkuDetails.
 */
@Deprecated
public interface SkuDetailsListener {

	/**
	 * Invoked when a SkuDetails request has finished.
	 *
	 * @param billingResult The result of the SkuDetails request
	 * @param skuDetails    List of {@link SkuDetails}, may be null
	 */
	void onSkuDetailsResponse(@NonNull com.android.billingclient.api.BillingResult billingResult, @Nullable List<SkuDetails> skuDetails);

}
