/*
 * Holds a product's SKU, prices in cents and lossless flag, with the price formatted as US
 * dollars.
 */
package billing3

import android.icu.text.NumberFormat
import java.util.Locale

class SubscriptionProduct(
    val sku: String,
    val price: Int,
    val monthPriceForYearSubscription: Int,
    val isLossless: Boolean,
) {

    // Prices are stored in cents
    private fun formatPrice(price: Int): String {
        // For example, 999 cents becomes 9.99 and formats as "$9.99".
        return NumberFormat.getCurrencyInstance(Locale.US)
            .format(price / 100.0)
    }

    val formattedPrice: String
        get() = formatPrice(price)
}
