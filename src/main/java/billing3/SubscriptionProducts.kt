/*
 * Defines the four fixed products: monthly and annual, each in standard and lossless form.
 */
package billing3

object SubscriptionProducts {
    /**
     * 833 is the annual price 9999 divided by 12 and truncated. Likewise 1666 comes from 19999 /
     * 12 = 1666.58. The annual products set this field to 0.
     */
    val monthly = SubscriptionProduct(
        sku = "monthly_subscription",
        price = 999,
        monthPriceForYearSubscription = 833,
        isLossless = false
    )

    val annual = SubscriptionProduct(
        sku = "annual_subscription",
        price = 9999,
        monthPriceForYearSubscription = 0,
        isLossless = false
    )

    val monthlyHq = SubscriptionProduct(
        sku = "monthly_hq_subscription",
        price = 1999,
        monthPriceForYearSubscription = 1666,
        isLossless = true
    )

    val annualHq = SubscriptionProduct(
        sku = "annual_hq_subscription",
        price = 19999,
        monthPriceForYearSubscription = 0,
        isLossless = true
    )
}
