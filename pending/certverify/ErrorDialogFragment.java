/*
 * Shows a caller-supplied Dialog inside a DialogFragment, so the fragment manager controls when it
 * appears. Callers build it with one of the factory methods, which store the dialog and an
 * optional cancel listener in fields. onCreateDialog later returns that dialog, and onCancel
 * forwards cancellation to the listener.
 */
package certverify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import compat.Nullable;

import app.connection.Checks;

public class ErrorDialogFragment
        extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    @Nullable
    private Dialog defaultDialog;

    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog) {
        return newInstanceWithListener(dialog, null);
    }

    @NonNull
    public static ErrorDialogFragment newInstanceWithListener(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog checkedDialog = Checks.requireNonNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are removed, so cancellation reaches the caller only
        // through onCancel forwarding to cancelListener.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = this.dialog;
        // The field is null when the framework re-creates the fragment through its no-argument
        // constructor, since the dialog is not saved in state. In that case a blank AlertDialog is
        // built once, which needs the fragment to have a Context, and it is reused on later calls.
        if (dialog == null) {
            F0(false);
            if (defaultDialog == null) {
                Context context = Checks.requireNonNull(getContext());
                defaultDialog = new AlertDialog.Builder(context).create();
            }
            dialog = defaultDialog;
        }
        return dialog;
    }
}
