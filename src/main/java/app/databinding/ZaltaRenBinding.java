/*
 * Binds the activity_repair_password layout: a ScrollView root holding a FontEditText, a
 * FontButton, and a child with ID spinner. That child is not kept as a view; it is wrapped in its
 * own LoadingViewBinding. inflate builds the tree and passes it to bind. bind looks up
 * email_edit_text, get_password and spinner in that order and throws with the first missing ID's
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontEditText;

/**
 * Only bind creates instances because the constructor is private, so all three public fields are
 * set whenever a binding exists.
 */
public final class ZaltaRenBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FontEditText emailEditText;

    @NonNull
    public final FontButton getPassword;

    /**
     * Holds a nested binding built from the spinner child, not the child view itself.
     */
    @NonNull
    public final LoadingViewBinding spinner;

    /**
     * Instantiates a new Repair password binding.
     */
    private ZaltaRenBinding(
            @NonNull final ScrollView rootView,
            @NonNull final FontEditText emailEditText,
            @NonNull final FontButton getPassword,
            @NonNull final LoadingViewBinding spinner) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.getPassword = getPassword;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate repair password binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the ZaltaRenBinding.
     */
    @NonNull
    public static ZaltaRenBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root's layout_ attributes unresolved until it is
        // added to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached repair password binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param parent         ViewGroup.
     * @param attachToParent Boolean.
     * @return the ZaltaRenBinding.
     */
    @NonNull
    public static ZaltaRenBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View view = layoutInflater.inflate(R.layout.activity_repair_password, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        // bind runs after any attach, so it searches the same tree either way.
        return bind(view);
    }

    /**
     * Bind repair password binding.
     *
     * @param view View.
     * @return the ZaltaRenBinding.
     */
    @NonNull
    public static ZaltaRenBinding bind(
            @NonNull final View view) {
        // i tracks the ID being looked up. If email_edit_text is found but get_password is not, i
        // stays at R.id.get_password and the error names get_password.
        int i;
        i = R.id.email_edit_text;
        final FontEditText emailEditText = ViewBindings.findChildViewById(view, R.id.email_edit_text);
        if (emailEditText != null) {
            i = R.id.get_password;
            final FontButton getPassword = ViewBindings.findChildViewById(view, R.id.get_password);
            if (getPassword != null) {
                i = R.id.spinner;
                // Looked up as a plain View because its contents are resolved by
                // LoadingViewBinding.bind in the next step, not here.
                final View spinner = ViewBindings.findChildViewById(view, R.id.spinner);
                if (spinner != null) {
                    // The nested bind runs on the found child, and any exception it throws passes
                    // out of this method unchanged.
                    final LoadingViewBinding loadingViewBinding = LoadingViewBinding.bind(spinner);
                    // The cast requires the layout's root to be a ScrollView.
                    return new ZaltaRenBinding((ScrollView) view, emailEditText, getPassword, loadingViewBinding);
                }
            }
        }
        // Reached only when one of the three lookups fails; the stored ID is converted to its
        // resource name for the message.
        final String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
