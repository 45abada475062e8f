package scanner

/**
 * Receives the text of each barcode the scanner reads.
 */
fun interface BarcodeListener {
    fun onSuccess(barcode: String?)
}
