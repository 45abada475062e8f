package app.barcodescanner

import androidx.fragment.app.Fragment
import barcodescanner.ScanData
import app.routing.dispatch
import net.bravatec.livephish.ui.activity.main.MainActivity
import java.lang.ref.WeakReference

/**
 * The scanner's navigator. Holds its fragment weakly; once the fragment is gone nothing happens.
 */
class WeakFragmentHolder(private val fragmentRef: WeakReference<Fragment>) : BarcodeScannerNavigator {

    override fun openContainerDetails(data: ScanData) {
        fragmentRef.get().dispatch { router ->
            router.exit()
            router.sendResult(MainActivity.BARCODE_RESULT_EVENT, data)
        }
    }
}
