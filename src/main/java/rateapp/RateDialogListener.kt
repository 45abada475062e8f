/*
 * RateAppDialogFragment reports a chosen star rating and each dismissal through these callbacks.
 */
package rateapp

interface RateDialogListener {
    fun onRateAccepted()
    fun onDialogDismissed()
}
