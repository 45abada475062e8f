/*
 * Custom LinearLayout that inflates a barcode scanner layout and relays decoded text and torch
 * state to the listeners the caller sets. At construction it registers a torch listener and starts
 * continuous decoding on the inner DecoratedBarcodeView. The start, pause, stop and resume methods
 * then only drive that view's lifecycle. Results and torch changes are dropped while no listener
 * is set.
 */
package net.bravatec.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import net.bravatec.livephish.R
import xz.BarcodeScannerBinding
import scanner.BarcodeListener
import scanner.ToggleListener

class BarcodeScannerView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var barcodeListener: BarcodeListener? = null
    private var flashlightListener: ToggleListener? = null

    /**
     * Inflating into this layout before bind() gives the binding its child views; being lazy, this
     * first runs inside init.
     */
    private val binding by lazy {
        View.inflate(context, R.layout.barcode_scanner, this)
        BarcodeScannerBinding.bind(this)
    }

    /**
     * onTorchOff() reports the flashlight as off, onTorchOn() reports it as on.
     */
    private val torchListener = object : DecoratedBarcodeView.TorchListener {
        override fun onTorchOff() {
            flashlightListener?.onEnabledChanged(false)
        }

        override fun onTorchOn() {
            flashlightListener?.onEnabledChanged(true)
        }
    }

    private val barcodeCallback =
        BarcodeCallback {
            onBarcodeResult(it)
        }


    private fun onBarcodeResult(result: BarcodeResult) {
        barcodeListener?.onSuccess(result.text)
    }

    /**
     * Runs after the property initializers above, so torchListener and barcodeCallback are already
     * non-null when passed in.
     */
    init {
        binding.decoratedBarcodeView.setTorchListener(torchListener)
        binding.decoratedBarcodeView.decodeContinuous(barcodeCallback)
    }

    fun startScanning() {
        binding.decoratedBarcodeView.resume()
    }

    fun pauseScanning() {
        binding.decoratedBarcodeView.pause()
    }

    fun stopScanning() {
        binding.decoratedBarcodeView.pauseAndWait()
    }

    fun resumeScanning() {
        binding.decoratedBarcodeView.resume()
    }

    fun setBarcodeListener(barcodeListener: BarcodeListener) {
        this.barcodeListener = barcodeListener
    }

    fun setFlashlightListener(flashlightListener: ToggleListener) {
        this.flashlightListener = flashlightListener
    }
}
