/*
 * Callback pair telling a caller whether the user confirmed or cancelled.
 */
package app.common

interface ConfirmListener {
    fun onConfirm()
    fun onCancel()
}
