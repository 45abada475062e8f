package net.bravatec.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import qp.a_2
import qp.c_2
import xz.BarcodeScannerBinding
import scanner.BarcodeListener
import scanner.ToggleListener

class BarcodeScannerView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Both listeners are optional; events before they are set are dropped.
     */
    private var barcodeListener: BarcodeListener? = null
    private var flashlightListener: ToggleListener? = null

    /**
     * Inflates this layout into the view before binding; first accessed from init.
     */
    private val binding by lazy {
        View.inflate(context, R.layout.barcode_scanner, this)
        BarcodeScannerBinding.bind(this)
    }

    /**
     * a() reports the flashlight as off, b() reports it as on.
     */
    private val torchListener = object : DecoratedBarcodeView.TorchListener {
        override fun a() {
            flashlightListener?.onEnabledChanged(false)
        }

        override fun b() {
            flashlightListener?.onEnabledChanged(true)
        }
    }

    private val barcodeCallback =
        a_2 {
            onBarcodeResult(it)
        }


    private fun onBarcodeResult(result: c_2) {
        barcodeListener?.onSuccess(result.j())
    }

    init {
        binding.b.setTorchListener(torchListener)
        binding.b.c(barcodeCallback)
    }

    fun startScanning() {
        binding.b.h()
    }

    fun pauseScanning() {
        binding.b.j()
    }

    fun stopScanning() {
        binding.b.k()
    }

    fun resumeScanning() {
        binding.b.l()
    }

    fun setBarcodeListener(barcodeListener: BarcodeListener) {
        this.barcodeListener = barcodeListener
    }

    fun setFlashlightListener(flashlightListener: ToggleListener) {
        this.flashlightListener = flashlightListener
    }
}
