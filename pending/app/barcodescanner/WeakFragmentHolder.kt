package app.barcodescanner

import androidx.fragment.app.Fragment
import barcodescanner.ScanData
import navigation.ActionHelper
import net.bravatec.livephish.ui.activity.main.MainActivity
import java.lang.ref.WeakReference

/**
 * The scanner's navigator. Holds its fragment weakly; once the fragment is gone nothing happens.
 */
class WeakFragmentHolder(private val fragmentRef: WeakReference<Fragment>) : BarcodeScannerNavigator {

    override fun openContainerDetails(data: ScanData) {
        ActionHelper.withRouter(fragmentRef.get()) { router ->
            router.exit()
            router.sendResult(MainActivity.BARCODE_RESULT_EVENT, data)
        }
    }
}
