/*
 * Drives the scanner flow end to end: each test opens My Stash, opens the scanner with
 * openScanner, then feeds a code through the manual-entry dialog (type) or straight into the
 * decoder callback (scan). Success is read from the activity's fragment manager, where a
 * ConfirmationDialog or StashAddedDialog appears once the scanner has left. Errors are read from
 * the scanner's own child fragment manager through errorTitle. The server-side stash array, read
 * by stash(), checks what redemption actually changed. Each helper expects the scanner to be on
 * screen, so openScanner has to run before type or scan.
 */
package stash

import android.widget.EditText
import android.widget.TextView
import app.barcodescanner.BarcodeScannerFragment
import app.dialog.ManualBarcodeDialog
import app.dialog.StashAddedDialog
import app.ui.sort.ConfirmationDialog
import backend.BackendTest
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.stash.StashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen

/**
 * From My Stash the scanner opens; a ticket code, typed into the manual-entry dialog or read
 * by the camera's decoder, is redeemed on the stand-in server: the show joins the stash, the
 * scanner closes and the main screen names the show, whose Back returns to My Stash. Codes that
 * cannot be redeemed show why.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerTest : BackendTest() {

    /**
     * Clicks the scan button on the tab on top and waits 500 ms for the transaction. single()
     * throws if no scanner fragment, or more than one, is attached, so a second open must come
     * after the previous scanner has left.
     */
    private fun openScanner(main: MainActivity): BarcodeScannerFragment {
        MainScreen.top(main).requireView().findViewById<android.view.View>(R.id.button_scan_barcode)!!.performClick()
        MainScreen.settle(main, 500)
        return main.supportFragmentManager.fragments.filterIsInstance<BarcodeScannerFragment>().single()
    }

    /**
     * The manual-entry dialog lives in the scanner's child fragment manager. It is looked up only
     * after a 300 ms settle, because before the show transaction runs, single() would find nothing
     * and dialog would be null.
     */
    private fun type(scanner: BarcodeScannerFragment, code: String) {
        scanner.requireView().findViewById<TextView>(R.id.btnEnterBarcode)!!.performClick()
        MainScreen.settle(scanner.requireActivity(), 300)
        val dialog = scanner.childFragmentManager.fragments.filterIsInstance<ManualBarcodeDialog>().single().dialog!!
        dialog.findViewById<EditText>(R.id.editTextBarcode)!!.setText(code)
        dialog.findViewById<TextView>(R.id.btnSubmit)!!.performClick()
    }

    /** Hands the scanner a decoded code the way the camera's decoder calls it back. */
    private fun scan(scanner: BarcodeScannerFragment, code: String) {
        // Reaches the scanner's view through DecoratedBarcodeView; the inner BarcodeView holds the
        // callback the fragment registered.
        val view = scanner.requireView().findViewById<DecoratedBarcodeView>(R.id.decorated_barcode_view)!!.barcodeView
        // Reflection reads BarcodeView's private callback field so a result can be delivered
        // without a camera frame.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        // The Result has no raw bytes or result points and the BarcodeResult has no source image;
        // only the text and the CODE_128 format are filled in.
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.CODE_128), null))
    }

    /**
     * Returns null until the added-show dialog is attached, which lets until poll on it.
     */
    private fun addedDialog(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<StashAddedDialog>().firstOrNull()

    /**
     * Error dialogs are children of the scanner, unlike the success dialogs in the activity's
     * manager. If the wait ends without one, firstOrNull gives null and the caller's assertEquals
     * fails.
     */
    private fun errorTitle(scanner: BarcodeScannerFragment): String? {
        StashScreen.until { scanner.childFragmentManager.fragments.any { it is ConfirmationDialog } }
        return scanner.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().firstOrNull()
            ?.requireArguments()?.getString("KEY_TITLE")
    }

    /**
     * The stash ids in the order the server stores them, so an appended redemption shows up at the
     * end.
     */
    private fun stash() = server.users["listener@example.com"]!!.getAsJsonArray("stash").map { it.asString }

    @Test
    fun aTypedMultipassCodeIsRedeemedOnceAndTheScannerCloses() {
        val main = StashScreen.open()
        val scanner = openScanner(main)

        type(scanner, "LP-PASS-2021")
        // A successful pass code shows its confirmation in the activity's manager, because the
        // scanner has already been removed.
        StashScreen.until { main.supportFragmentManager.fragments.any { it is ConfirmationDialog } }

        val shown = main.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single()
        assertEquals(main.getString(R.string.barcode_scanned_successfully), shown.requireArguments().getString("KEY_TITLE"))
        assertFalse(scanner.isAdded)
        // dismissNow removes the dialog synchronously; the settle then lets the screen come back
        // before the scanner is reopened.
        shown.dismissNow()
        MainScreen.settle(main, 300)

        val again = openScanner(main)
        // Redeeming the same code again through the camera path must be refused. This shows the
        // code is single-use on the server and that both entry paths reach the same redemption.
        scan(again, "LP-PASS-2021")
        assertEquals(main.getString(R.string.barcode_was_used), errorTitle(again))
    }

    @Test
    fun aTypedTicketCodeAddsItsShowToMyStashAndOpensIt() {
        val main = StashScreen.open()
        val scanner = openScanner(main)

        type(scanner, "LP-102-7Q4K")
        StashScreen.until { addedDialog(main) != null }

        assertNotNull(addedDialog(main))
        // The stash starts as 101 and 106; the redeemed show's id is appended, giving 101, 106,
        // 102.
        assertEquals(listOf("101", "106", "102"), stash())
        assertFalse(scanner.isAdded)
        assertTrue(main.supportFragmentManager.fragments.any { it is ReleaseDetailsEndlessFragment })

        // The page stands above the tabs (the main router): Back, and then the page's own Back
        // button on the next redeemed show, return to My Stash.
        addedDialog(main)!!.dismissNow()
        // Back must pop the release page and leave My Stash on top.
        MainScreen.back(main)
        assertTrue(MainScreen.top(main) is StashFragment && main.supportFragmentManager.fragments.none { it is ReleaseDetailsEndlessFragment })
        type(openScanner(main), "LP-107-M2XD")
        StashScreen.until { addedDialog(main) != null }
        addedDialog(main)!!.dismissNow()
        val page = main.supportFragmentManager.fragments.filterIsInstance<ReleaseDetailsEndlessFragment>().single()
        // Looks through the page's child fragments for a back button that is actually shown, since
        // the page's views may not exist yet; until polls this.
        fun button() = page.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<android.view.View>(R.id.button_back) }.firstOrNull { it.isShown }
        StashScreen.until { button() != null }
        MainScreen.back(main) { button()!!.performClick() }
        assertTrue(MainScreen.top(main) is StashFragment && main.supportFragmentManager.fragments.none { it is ReleaseDetailsEndlessFragment })
    }

    @Test
    fun anUnknownCodeShowsItIsInvalidAndScanningGoesOn() {
        val main = StashScreen.open()
        val scanner = openScanner(main)

        type(scanner, "NOT-A-TICKET")

        // An unknown code changes nothing: the stash keeps its two ids and the scanner stays
        // attached for the next scan.
        assertEquals(main.getString(R.string.code_is_invalid), errorTitle(scanner))
        assertEquals(listOf("101", "106"), stash())
        assertTrue(scanner.isAdded)
    }

    @Test
    fun aCodeForOnSiteRedemptionOnlyIsRefused() {
        val main = StashScreen.open()
        val scanner = openScanner(main)

        scan(scanner, "LP-110-ONSITE")

        // The refusal comes through the camera path, and id 110 must not have been added.
        assertEquals(main.getString(R.string.only_on_server), errorTitle(scanner))
        assertFalse("110" in stash())
    }
}
