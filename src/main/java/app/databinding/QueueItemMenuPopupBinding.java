/*
 * Binds the queue_item_menu_popup layout: a ConstraintLayout root holding three TextViews with IDs
 * add_to_playlist, go_to_show and share. inflate builds the tree detached and optionally adds it
 * to a parent, then bind looks up the three views in that order. bind stops at the first missing
 * one and throws with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * The constructor is private, so only bind creates instances, and each of the three public
 * TextViews is non-null once a binding exists.
 */
public final class QueueItemMenuPopupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addToPlaylist;

    @NonNull
    public final TextView goToShow;

    @NonNull
    public final TextView share;

    /**
     * Instantiates a new Queue item menu popup binding.
     */
    private QueueItemMenuPopupBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView addToPlaylist,
            @NonNull final TextView goToShow,
            @NonNull final TextView share) {
        this.rootView = rootView;
        this.addToPlaylist = addToPlaylist;
        this.goToShow = goToShow;
        this.share = share;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate queue item menu popup binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the QueueItemMenuPopupBinding.
     */
    @NonNull
    public static QueueItemMenuPopupBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // Inflating with no parent leaves the root's layout_ attributes unresolved until the view
        // is added to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached queue item menu popup binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param parent         ViewGroup.
     * @param attachToParent Boolean.
     * @return the QueueItemMenuPopupBinding.
     */
    @NonNull
    public static QueueItemMenuPopupBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View view = layoutInflater.inflate(R.layout.queue_item_menu_popup, parent, false);
        // addView is called directly on parent, so attachToParent true needs a non-null parent or
        // this line throws a NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Bind queue item menu popup binding.
     *
     * @param view View.
     * @return the QueueItemMenuPopupBinding.
     */
    @NonNull
    public static QueueItemMenuPopupBinding bind(
            @NonNull final View view) {
        // i follows the ID being searched. If add_to_playlist is found but go_to_show is not, i
        // stays at R.id.go_to_show and the error reports go_to_show.
        int i;
        i = R.id.add_to_playlist;
        final TextView addToPlaylist = ViewBindings.findChildViewById(view, R.id.add_to_playlist);
        if (addToPlaylist != null) {
            i = R.id.go_to_show;
            final TextView goToShow = ViewBindings.findChildViewById(view, R.id.go_to_show);
            if (goToShow != null) {
                i = R.id.share;
                final TextView share = ViewBindings.findChildViewById(view, R.id.share);
                if (share != null) {
                    // Reached only when all three lookups succeed; the cast requires the layout's
                    // root to be a ConstraintLayout.
                    return new QueueItemMenuPopupBinding(
                            (ConstraintLayout) view,
                            addToPlaylist,
                            goToShow,
                            share
                    );
                }
            }
        }
        // Converts the last ID stored in i to its full resource name for the exception message.
        final String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
