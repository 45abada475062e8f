/*
 * Binds the barcode_scanner_fragment layout to typed fields: a scanner view, a flash checkbox,
 * close and enter-barcode controls, a guideline, a title, a divider, and a nested
 * LoadingScreenBinding for an included section. inflate builds the tree and delegates to bind.
 * bind finds the eight required children in a fixed order and stops at the first missing one with
 * an exception naming its resource. Otherwise it constructs the instance with every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.barcodescanner.BarcodeScannerView;
import net.bravatec.livephish.R;

public final class BarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeScannerView barcodeScanner;

  @NonNull
  public final TextView btnEnterBarcode;

  @NonNull
  public final CheckBox cameraFlash;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View viewDivider;

  /**
   * This is not a raw view but the binding of the included view_loading section, so that section's
   * children are reached through this object.
   */
  @NonNull
  public final LoadingScreenBinding viewLoading;

  private BarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeScannerView barcodeScanner, @NonNull TextView btnEnterBarcode,
      @NonNull CheckBox cameraFlash, @NonNull ImageView closeButton,
      @NonNull Guideline horizontalGuideline, @NonNull TextView titleTextView,
      @NonNull View viewDivider, @NonNull LoadingScreenBinding viewLoading) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnEnterBarcode = btnEnterBarcode;
    this.cameraFlash = cameraFlash;
    this.closeButton = closeButton;
    this.horizontalGuideline = horizontalGuideline;
    this.titleTextView = titleTextView;
    this.viewDivider = viewDivider;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root detached while still letting a non-null parent supply matching
    // layout params; the attach step below is separate and needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Because id is assigned right before each lookup, breaking out leaves it holding the id that
    // failed. For example, if barcode_scanner and btnEnterBarcode are found but camera_flash is
    // not, the message names camera_flash.
    missingId: {
      id = R.id.barcode_scanner;
      BarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnEnterBarcode;
      TextView btnEnterBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterBarcode == null) {
        break missingId;
      }

      id = R.id.camera_flash;
      CheckBox cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The view with id view is kept in the field viewDivider; here the field name does not
      // follow the id.
      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View view_loading = ViewBindings.findChildViewById(rootView, id);
      if (view_loading == null) {
        break missingId;
      }
      // The included root is wrapped only after it has been found, so a null is never passed to
      // LoadingScreenBinding.bind.
      LoadingScreenBinding binding_viewLoading = LoadingScreenBinding.bind(view_loading);

      // Reaching this line means all eight lookups succeeded; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new BarcodeScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          btnEnterBarcode, cameraFlash, closeButton, horizontalGuideline, titleTextView,
          viewDivider, binding_viewLoading);
    }
    // getResourceName turns the integer id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
