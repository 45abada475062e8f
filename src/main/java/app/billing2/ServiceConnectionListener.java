/*
 * Reports a finished setup with its billing result, and a disconnection.
 */
package app.billing2;

import androidx.annotation.NonNull;

public interface ServiceConnectionListener {
	void onSetupFinished(@NonNull final com.android.billingclient.api.BillingResult billingResult);
	void onServiceDisconnected();
}
