/*
 * Shows the camera scanner and hands each read or typed code to the view model as a Process event.
 * The view model's state drives the loading overlay and whether scanning runs, and its effects
 * open an error dialog. The camera starts only when the permission state reports a grant, and
 * cameraAllowed gates the later resumes, so neither onResume nor render resumes scanning before
 * permission is granted. Scanning pauses while a code is processed and resumes when the state
 * returns to Ready or Idle.
 */
package app.barcodescanner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.barcodescanner.BarcodeScannerViewModel.Effect
import app.barcodescanner.BarcodeScannerViewModel.Event
import app.barcodescanner.BarcodeScannerViewModel.State
import app.databinding.BarcodeScannerBinding
import app.dialog.ManualBarcodeDialog
import app.mvi.BaseViewModel
import app.ui.sort.ConfirmationDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Scans a ticket barcode, or takes a typed code from ManualBarcodeDialog, and redeems it: the show
 * joins My Stash and the scanner closes with the show as its result. A code that cannot be
 * redeemed shows its error and scanning goes on.
 */
@AndroidEntryPoint
class BarcodeScannerFragment : HiltBaseFragment<BarcodeScannerBinding, State>(BarcodeScannerBinding::inflate) {

    companion object {
        fun newInstance(): BarcodeScannerFragment = BarcodeScannerFragment()
    }

    @Inject lateinit var viewModelFactory: BarcodeScannerViewModel

    override val viewModel: BaseViewModel<*, State>
        get() = viewModelFactory

    /**
     * Set only from the PermissionRequested state; it is false until then and becomes false again
     * if a later such state reports a denial.
     */
    private var cameraAllowed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.closeButton.setOnClickListener { navigateBack() }
        binding.btnEnterBarcode.setOnClickListener {
            ManualBarcodeDialog.newInstance().show(childFragmentManager, ManualBarcodeDialog::class.java.simpleName)
        }
        // Typed codes come back as a child fragment result, and a result without a barcode string
        // is ignored. The listener is tied to the view lifecycle, so it is removed with the views.
        childFragmentManager.setFragmentResultListener(ManualBarcodeDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getString(ManualBarcodeDialog.BARCODE_KEY)?.let { process(it) }
        }
        // A null read is dropped instead of being sent as an event.
        binding.barcodeScanner.setBarcodeListener { code -> code?.let { process(it) } }
        binding.barcodeScanner.setFlashlightListener { enabled -> binding.cameraFlash.isChecked = enabled }
        // Effects are collected only while the view is at least STARTED, so an error dialog is not
        // opened on a stopped fragment; collection restarts when the view starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelFactory.getEffects()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { showError(it) }
        }
        // Sent last, so every listener and the effect collector are already in place when the
        // permission answer arrives.
        viewModelFactory.processEvent(Event.RequestPermission)
    }

    override fun onResume() {
        super.onResume()
        if (cameraAllowed) getBinding().barcodeScanner.resumeScanning()
    }

    override fun onPause() {
        getBinding().barcodeScanner.pauseScanning()
        super.onPause()
    }

    override fun onDestroyView() {
        getBinding().barcodeScanner.stopScanning()
        super.onDestroyView()
    }

    override fun render(state: State) {
        val binding = getBinding()
        when (state) {
            State.Ready, State.Idle -> {
                binding.viewLoading.root.isVisible = false
                if (cameraAllowed) binding.barcodeScanner.resumeScanning()
            }
            State.Processing -> {
                binding.viewLoading.root.isVisible = true
                binding.barcodeScanner.pauseScanning()
            }
            is State.PermissionRequested -> {
                cameraAllowed = state.isGranted
                binding.barcodeScanner.isVisible = state.isGranted
                binding.cameraFlash.isVisible = state.isGranted
                if (state.isGranted) binding.barcodeScanner.startScanning()
            }
        }
    }

    private fun process(barcode: String) {
        viewModelFactory.processEvent(Event.Process(barcode))
    }

    private fun showError(effect: Effect) {
        // Both effect kinds carry a title, message and confirm action, and both give the same info
        // dialog from those three values.
        val (title, message, confirm) = when (effect) {
            is Effect.Error -> Triple(effect.title, effect.message, effect.confirmAction)
            is Effect.ErrorWithWeblink -> Triple(effect.title, effect.message, effect.confirmAction)
        }
        ConfirmationDialog.newInfoDialog(getString(title), getString(message), confirm)
            .show(childFragmentManager, ConfirmationDialog::class.java.simpleName)
    }
}
