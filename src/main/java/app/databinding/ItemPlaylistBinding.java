/*
 * Wraps the item_playlist layout and exposes its ConstraintLayout root and seven child views as
 * typed final fields. inflate inflates the layout detached, may add it to a parent, and calls
 * bind. bind finds each child by ID in a fixed nested order. It builds the binding only when all
 * seven are present; otherwise it throws a NullPointerException that names the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ItemPlaylistBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as AppCompatImageView, so the avatarPlayBtn view must be that class or a subclass, or
     * bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final AppCompatImageView avatarPlayButton;

    @NonNull
    public final ImageView offlineIcon;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Held as a plain View, so any view type with the separator ID satisfies bind.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
                                @NonNull AppCompatImageView avatarPlayButton,
                                @NonNull ImageView offlineIcon, @NonNull ProgressBar progressBar,
                                @NonNull View separator, @NonNull AppCompatTextView subtitle,
                                @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarPlayButton = avatarPlayButton;
        this.offlineIcon = offlineIcon;
        this.progressBar = progressBar;
        this.separator = separator;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is false here so the inflater returns the item root itself, which bind
        // needs; the parent still provides layout params.
        View root_resource = inflater.inflate(R.layout.item_playlist, root, false);
        // A true attachToRoot needs a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a failed lookup it still names that child for
        // the error message.
        missingId:
        {
            // The lookups follow the order of the nested ifs, and the first null stops the chain.
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = R.id.avatarPlayBtn;
                AppCompatImageView avatarPlayButton = ViewBindings.findChildViewById(rootView, id);
                if (avatarPlayButton != null) {
                    id = R.id.offlineStatusIcon;
                    ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
                    if (offlineIcon != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.separator;
                            View separator = ViewBindings.findChildViewById(rootView, id);
                            if (separator != null) {
                                id = R.id.subtitle;
                                AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    // Unlike the other IDs, this one is read from net.bravatec.livephish.R.
                                    // The title view must carry that same ID value, or bind throws
                                    // here.
                                    id = net.bravatec.livephish.R.id.title;
                                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // seven children are found. A root of another type
                                        // therefore throws ClassCastException here, not the
                                        // missing-view error.
                                        return new ItemPlaylistBinding((ConstraintLayout) rootView, avatarImage,
                                                avatarPlayButton, offlineIcon, progressBar, separator, subtitle,
                                                title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, a missing progressBar leaves
            // id at R.id.progressBar, and the separator, subtitle and title lookups never run.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
