package app.billing2;

import androidx.annotation.NonNull;

/**
 * Callback receiving a query result.
 */
public interface ProductDetailsResponseListener {

    /**
     * Invoked with the result of the request.
     *
     * @param queryProductDetailsResult Result of the request.
     */
    void onProductDetailsResponse(@NonNull com.android.billingclient.api.QueryProductDetailsResult queryProductDetailsResult);

}
