package app.barcodescanner

import barcodescanner.ScanData

/**
 * Where the barcode scanner goes once a code is redeemed: back to the previous screen, handing
 * the redeemed show to MainActivity's result listener.
 */
interface BarcodeScannerNavigator {
    fun openContainerDetails(data: ScanData)
}
