/*
 * Marker annotation with two integer constants; SOURCE retention keeps it out of compiled output.
 */
package billing3

@Retention(AnnotationRetention.SOURCE)
annotation class BillingType {

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }
}
