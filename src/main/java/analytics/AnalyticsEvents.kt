/*
 * String names for the analytics events that AppsFlyerAnalyticsWrapper logs through the AppsFlyer
 * SDK, one constant per tracked event.
 */
package analytics

object AnalyticsEvents {
    const val FIRST_OPEN_EVENT = "First_Open"
    const val ACCOUNT_REGISTERED_EVENT = "Account_Registered"
    const val TRIAL_STARTED_EVENT = "Trial_Started"
    const val LIVESTREAM_PURCHASED_EVENT = "Livestream_Purchased"
    const val SEL_TRIAL_CONVERTED_EVENT = "SEL_Trial_Subscription_Converted"
    const val SEL_PAID_SUBSCRIPTION_PURCHASED_EVENT = "SEL_Paid_Subscription_Purchased"
}
