/*
 * Hosts each dialog in a bare AppCompat activity, outside the app's navigation. Actions are run by
 * idling the main looper, so the commits from show, submit and dismissal take effect before
 * assertions. The manual-entry dialog reports its code through the fragment-result API under
 * REQUEST_KEY and BARCODE_KEY. The added-show dialog is built from a ScanData and only its texts
 * are checked.
 */
package stash

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.dialog.ManualBarcodeDialog
import app.dialog.StashAddedDialog
import barcodescanner.ScanData
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScannerDialogsTest {

    /**
     * AppCompatActivity needs an AppCompat theme, and it must be set before super.onCreate reads
     * it.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * show() only schedules the transaction; idling the looper commits it, so dialog.dialog is
     * non-null afterwards.
     */
    private fun showManualDialog(fm: FragmentManager): ManualBarcodeDialog {
        val dialog = ManualBarcodeDialog.newInstance()
        dialog.show(fm, "manual")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun typedTicketCodeIsHandedToTheScanner() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var received: String? = null
        // The listener is registered on the same manager the dialog is shown in, with the activity
        // as lifecycle owner, so a result set there is delivered while the activity is started.
        activity.supportFragmentManager.setFragmentResultListener(ManualBarcodeDialog.REQUEST_KEY, activity) { _, b ->
            received = b.getString(ManualBarcodeDialog.BARCODE_KEY)
        }
        val dialog = showManualDialog(activity.supportFragmentManager)
        dialog.dialog!!.findViewById<EditText>(R.id.editTextBarcode)!!.setText("TICKET-42")
        dialog.dialog!!.findViewById<TextView>(R.id.btnSubmit)!!.performClick()
        // Idling runs both the result delivery and the dismissal transaction.
        ShadowLooper.idleMainLooper()

        assertEquals("TICKET-42", received)
        // No fragment is left under the tag, so the dialog removed itself after submitting.
        assertNull(activity.supportFragmentManager.findFragmentByTag("manual"))
    }

    @Test
    fun emptyCodeIsNotSubmitted() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var received: String? = null
        activity.supportFragmentManager.setFragmentResultListener(ManualBarcodeDialog.REQUEST_KEY, activity) { _, b ->
            received = b.getString(ManualBarcodeDialog.BARCODE_KEY)
        }
        val dialog = showManualDialog(activity.supportFragmentManager)
        // The text field is left empty before submitting.
        dialog.dialog!!.findViewById<TextView>(R.id.btnSubmit)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertNull(received)
        // The dialog stays open, and no result was sent.
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun addedShowNamesArtistVenuePlaceAndDate() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val show = ScanData("7", artistName = "The Band", date = "Jul 4, 1999", venueName = "Big Hall", city = "Austin", state = "TX")
        val dialog = StashAddedDialog.newInstance(show)
        dialog.show(activity.supportFragmentManager, "added")
        ShadowLooper.idleMainLooper()
        val window = dialog.dialog!!

        assertEquals("The Band", window.findViewById<TextView>(R.id.tvArtistName)!!.text.toString())
        // Venue goes on the first line, and city and state joined by ", " on the second.
        assertEquals("Big Hall\nAustin, TX", window.findViewById<TextView>(R.id.tvLocation)!!.text.toString())
        assertEquals("Jul 4, 1999", window.findViewById<TextView>(R.id.tvDate)!!.text.toString())
    }
}
