package xz;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import net.bravatec.livephish.R;

/**
 * Binding of the scanner view's own layout (R.layout.barcode_scanner): its decoding camera view.
 */
public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DecoratedBarcodeView b;

    private BarcodeScannerBinding(@NonNull View rootView, @NonNull DecoratedBarcodeView barcodeView) {
        this.rootView = rootView;
        this.b = barcodeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeScannerBinding bind(@NonNull View rootView) {
        DecoratedBarcodeView barcodeView = rootView.findViewById(R.id.decorated_barcode_view);
        if (barcodeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.decorated_barcode_view));
        }
        return new BarcodeScannerBinding(rootView, barcodeView);
    }
}
