package scanner

/** Receives the text of each barcode the scanner view decodes. */
fun interface BarcodeListener {
    fun onSuccess(barcode: String)
}
