/*
 * Wraps the no_matches_screen layout and exposes its LinearLayout root and two FontTextView
 * children. The inflate overloads inflate the layout detached, optionally attach it to a parent,
 * and hand it to bind. bind looks up aux_message and then message, and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontTextView;

public final class NoMatchesScreenBinding implements ViewBinding {
    /**
     * Typed as FontTextView, so the aux_message view must be that class or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final FontTextView auxMessage;

    @NonNull
    public final FontTextView message;

    @NonNull
    private final LinearLayout rootView;

    private NoMatchesScreenBinding(@NonNull LinearLayout rootView, @NonNull FontTextView auxMessage,
                                   @NonNull FontTextView message) {
        this.rootView = rootView;
        this.auxMessage = auxMessage;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoMatchesScreenBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoMatchesScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes false so the call returns the layout root for bind, while any given parent still
        // supplies layout params.
        View root_resource = inflater.inflate(R.layout.no_matches_screen, root, false);
        // A true attachToRoot needs a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static NoMatchesScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so a failed lookup leaves it naming that view.
            id = R.id.aux_message;
            FontTextView auxMessage = ViewBindings.findChildViewById(rootView, id);
            if (auxMessage != null) {
                // This ID is read from net.bravatec.livephish.R. The message view must carry that value, or
                // bind throws naming it.
                id = net.bravatec.livephish.R.id.message;
                FontTextView message = ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    // The cast to LinearLayout happens only after both children are found, so a
                    // root of another type fails here with ClassCastException.
                    return new NoMatchesScreenBinding((LinearLayout) rootView, auxMessage, message);
                }
            }
            // If aux_message is missing, the message lookup is skipped and id still holds
            // R.id.aux_message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
