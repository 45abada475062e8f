package xz;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import net.bravatec.livephish.R;

/**
 * Holds the camera preview of the barcode_scanner layout, whose merge root is the view it was
 * inflated into.
 */
public final class BarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  /** The decorated camera preview that reads the barcodes. */
  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  private BarcodeScannerBinding(@NonNull ViewGroup rootView,
      @NonNull DecoratedBarcodeView decoratedBarcodeView) {
    this.rootView = rootView;
    this.decoratedBarcodeView = decoratedBarcodeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    DecoratedBarcodeView decoratedBarcodeView = ViewBindings.findChildViewById(rootView,
        R.id.decorated_barcode_view);
    if (decoratedBarcodeView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.decorated_barcode_view)));
    }
    return new BarcodeScannerBinding((ViewGroup) rootView, decoratedBarcodeView);
  }
}
