/*
 * Binds the item_track layout, whose root is a SwipeLayout, to typed fields for its seventeen
 * looked-up children plus the root. inflate creates the tree detached, optionally adds it to a
 * parent, then calls bind. bind looks up each child in a fixed order and stops at the first
 * missing ID, reporting it by resource name. The root is stored twice, as the private rootView
 * returned by getRoot and as the public swipeLayout, so both refer to the same object. No field
 * changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

import net.bravatec.livephish.R;

/**
 * Instances exist only through bind, so every public field is non-null and matches the type
 * declared for its ID.
 */
public final class TrackItemBinding implements ViewBinding {

    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final TextView artistName;

    /**
     * A ConstraintLayout Barrier positions itself at the outer edge of the views it references. It
     * is fetched by ID like a normal view.
     */
    @NonNull
    public final Barrier barrierIndicators;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView drag;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView error;

    /**
     * Declared as AppCompatImageView, unlike the plain ImageView fields. findChildViewById casts
     * its result to the variable type, so the layout must supply that class or a subclass here.
     */
    @NonNull
    public final AppCompatImageView loadingIndicator;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView playingIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Typed as plain View, so any view class under the separator ID satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitle;

    /**
     * Not found by ID: bind fills this with the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView title;

    /**
     * Instantiates a new Track item binding.
     */
    private TrackItemBinding(
            @NonNull final SwipeLayout rootView,
            @NonNull final TextView artistName,
            @NonNull final Barrier barrierIndicators,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final ImageView coverImage,
            @NonNull final TextView deleteButton,
            @NonNull final ImageView deleteIcon,
            @NonNull final ImageView drag,
            @NonNull final TextView duration,
            @NonNull final ImageView error,
            @NonNull final AppCompatImageView loadingIndicator,
            @NonNull final ImageView menu,
            @NonNull final ImageView playingIndicator,
            @NonNull final ProgressBar progressBar,
            @NonNull final FrameLayout progressContainer,
            @NonNull final View separator,
            @NonNull final TextView subtitle,
            @NonNull final SwipeLayout swipeLayout,
            @NonNull final TextView title) {
        // Stores the references as given; all null checks happen in bind before this runs.
        this.rootView = rootView;
        this.artistName = artistName;
        this.barrierIndicators = barrierIndicators;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.deleteButton = deleteButton;
        this.deleteIcon = deleteIcon;
        this.drag = drag;
        this.duration = duration;
        this.error = error;
        this.loadingIndicator = loadingIndicator;
        this.menu = menu;
        this.playingIndicator = playingIndicator;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.separator = separator;
        this.subtitle = subtitle;
        this.swipeLayout = swipeLayout;
        this.title = title;
    }

    /**
     * Returns the root SwipeLayout, the same instance held in swipeLayout.
     */
    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate track item binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the TrackItemBinding.
     */
    @NonNull
    public static TrackItemBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout_ attributes stay unresolved until the
        // view is attached somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached track item binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param viewGroup      ViewGroup.
     * @param attachToParent Boolean.
     * @return the TrackItemBinding.
     */
    @NonNull
    public static TrackItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater builds matching LayoutParams. false leaves
        // attaching to the branch below.
        View view = layoutInflater.inflate(R.layout.item_track, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true, since addView is called
            // on it directly.
            viewGroup.addView(view);
        }
        // Binding happens after any attach, so it sees the same tree in both cases.
        return bind(view);
    }

    /**
     * Bind track item binding.
     *
     * @param view View.
     * @return the TrackItemBinding.
     */
    @NonNull
    public static TrackItemBinding bind(
            @NonNull final View view) {
        // id holds the ID currently being searched. If artist_name through cover_image are found
        // but delete_button is missing, the chain falls through with id equal to
        // R.id.delete_button, and the message names delete_button.
        int id;
        id = R.id.artist_name;
        final TextView artistName = ViewBindings.findChildViewById(view, R.id.artist_name);
        if (artistName != null) {
            id = R.id.barrier_indicators;
            final Barrier barrierIndicators = ViewBindings.findChildViewById(view, R.id.barrier_indicators);
            if (barrierIndicators != null) {
                id = R.id.content_layout;
                final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.content_layout);
                if (contentLayout != null) {
                    id = R.id.cover_image;
                    final ImageView coverImage = ViewBindings.findChildViewById(view, R.id.cover_image);
                    if (coverImage != null) {
                        id = R.id.delete_button;
                        final TextView deleteButton = ViewBindings.findChildViewById(view, R.id.delete_button);
                        if (deleteButton != null) {
                            id = R.id.delete_icon;
                            final ImageView deleteIcon = ViewBindings.findChildViewById(view, R.id.delete_icon);
                            if (deleteIcon != null) {
                                id = R.id.drag;
                                final ImageView drag = ViewBindings.findChildViewById(view, R.id.drag);
                                if (drag != null) {
                                    id = R.id.duration;
                                    final TextView duration = ViewBindings.findChildViewById(view, R.id.duration);
                                    if (duration != null) {
                                        id = R.id.error;
                                        // The local is named errorIndicator but is stored into the
                                        // error field.
                                        final ImageView errorIndicator = ViewBindings.findChildViewById(view, R.id.error);
                                        if (errorIndicator != null) {
                                            id = R.id.loading_indicator;
                                            final AppCompatImageView loadingIndicator = ViewBindings.findChildViewById(view, R.id.loading_indicator);
                                            if (loadingIndicator != null) {
                                                id = R.id.menu;
                                                final ImageView menu = ViewBindings.findChildViewById(view, R.id.menu);
                                                if (menu != null) {
                                                    id = R.id.playing_indicator;
                                                    final ImageView playingIndicator = ViewBindings.findChildViewById(view, R.id.playing_indicator);
                                                    if (playingIndicator != null) {
                                                        id = R.id.progress_bar;
                                                        final ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                        if (progressBar != null) {
                                                            id = R.id.progress_container;
                                                            final FrameLayout progressContainer = ViewBindings.findChildViewById(view, R.id.progress_container);
                                                            if (progressContainer != null) {
                                                                id = R.id.separator;
                                                                final View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                                                if (separator != null) {
                                                                    id = R.id.subtitle;
                                                                    final TextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
                                                                    if (subtitle != null) {
                                                                        // The root is cast here, before title is looked up.
                                                                        // A root that is not a SwipeLayout therefore throws
                                                                        // a ClassCastException at this line, even in a case
                                                                        // where title would also be missing.
                                                                        final SwipeLayout swipeLayout = (SwipeLayout) view;

                                                                        // The fully qualified R here is the same class as
                                                                        // the imported R, so this lookup works like the
                                                                        // others.
                                                                        id = net.bravatec.livephish.R.id.title;
                                                                        final TextView title = ViewBindings.findChildViewById(view, net.bravatec.livephish.R.id.title);
                                                                        if (title != null) {
                                                                            // Reached only after all seventeen lookups succeed.
                                                                            // The root is passed twice, once cast here and once
                                                                            // as swipeLayout, so rootView and swipeLayout end up
                                                                            // pointing at one object.
                                                                            return new TrackItemBinding(
                                                                                    (SwipeLayout) view,
                                                                                    artistName,
                                                                                    barrierIndicators,
                                                                                    contentLayout,
                                                                                    coverImage,
                                                                                    deleteButton,
                                                                                    deleteIcon,
                                                                                    drag,
                                                                                    duration,
                                                                                    errorIndicator,
                                                                                    loadingIndicator,
                                                                                    menu,
                                                                                    playingIndicator,
                                                                                    progressBar,
                                                                                    progressContainer,
                                                                                    separator,
                                                                                    subtitle,
                                                                                    swipeLayout,
                                                                                    title
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling through from the first failed lookup. getResourceName turns the
        // numeric id into its full package:id/entry name for the exception text.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
