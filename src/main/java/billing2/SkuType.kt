/*
 * Product kinds, parsed from the library's "inapp" and "subs" type strings.
 */
package billing2

enum class SkuType {
    InApp,
    Subscription,
}
