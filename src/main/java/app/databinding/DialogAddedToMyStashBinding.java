/*
 * Wraps the dialog_added_to_my_stash layout and exposes its root FrameLayout, confirm button, blur
 * view and three text views as typed final fields. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order and builds the binding only when all five are found. If any
 * child is absent, it throws a NullPointerException that names the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import net.bravatec.livephish.R;

public final class DialogAddedToMyStashBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the cast root view for both, so a
     * change made through one shows through the other.
     */
    @NonNull
    public final FrameLayout blurRoot;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final TextView artistName;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView locationText;

    @NonNull
    private final FrameLayout rootView;

    private DialogAddedToMyStashBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout blurViewRoot,
                                        @NonNull Button confirmBtn,
                                        @NonNull RealtimeBlurView blurView,
                                        @NonNull TextView artistName, @NonNull TextView date,
                                        @NonNull TextView location) {
        this.rootView = rootView;
        this.blurRoot = blurViewRoot;
        this.confirmButton = confirmBtn;
        this.blurView = blurView;
        this.artistName = artistName;
        this.dateText = date;
        this.locationText = location;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddedToMyStashBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the returned root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddedToMyStashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes false to the inflater even when attaching, so that inflate returns the new layout
        // root rather than the parent; bind needs that root. The parent, if given, still supplies
        // layout params.
        View root_resource = inflater.inflate(R.layout.dialog_added_to_my_stash, root,false);
        // A true attachToRoot needs a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static DialogAddedToMyStashBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to look up before the lookup runs. When a lookup
        // yields null and control leaves this block, id therefore still holds the ID of the first
        // missing view.
        missingId:
        {
            id = R.id.btnConfirm;
            // The layout root must be a FrameLayout; any other type throws ClassCastException
            // before any child is checked.
            FrameLayout blurViewRoot = (FrameLayout) rootView;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn != null) {
                id = R.id.realtimeBlurView;
                RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
                if (blurView != null) {
                    id = R.id.tvArtistName;
                    TextView artistName = ViewBindings.findChildViewById(rootView, id);
                    if (artistName != null) {
                        id = R.id.tvDate;
                        TextView date = ViewBindings.findChildViewById(rootView, id);
                        if (date != null) {
                            id = R.id.tvLocation;
                            TextView location = ViewBindings.findChildViewById(rootView, id);
                            if (location != null) {
                                return new DialogAddedToMyStashBinding((FrameLayout) rootView, blurViewRoot,
                                        confirmBtn, blurView, artistName, date, location);
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvDate is absent, id is R.id.tvDate here, and the message ends with that
        // entry's full resource name in the form package:id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
