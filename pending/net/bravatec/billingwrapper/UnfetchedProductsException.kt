package net.bravatec.billingwrapper

import com.android.billingclient.api.UnfetchedProduct

/**
 * Thrown when products could not be fetched.
 */
class UnfetchedProductsException(products: List<UnfetchedProduct>) :
    IllegalStateException(
        "Could not fetch products: " +
            products.joinToString(
                transform = { product ->
                    "id: ${product.productId}, " +
                        "type: ${product.productType}, " +
                        "statusCode: ${product.statusCode}"
                }
            )
    )
