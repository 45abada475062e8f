/*
 * Binds the item_webcast layout: a LinearLayout root holding nine children, eight of them
 * AppCompat image or text views and one ProgressBar. inflate builds the tree detached, optionally
 * adds it to a parent, and hands it to bind. bind looks up the nine IDs in a fixed order and
 * returns a binding only when all are present; otherwise it throws with the first missing ID's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * The private constructor means bind is the only way to get an instance, so every public field
 * here is non-null.
 */
public final class WebcastItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatImageView. Because the lookup casts to the variable type, the layout must
     * provide that class or a subclass under button_play.
     */
    @NonNull
    public final AppCompatImageView buttonPlay;

    @NonNull
    public final AppCompatImageView iconQuality;

    @NonNull
    public final AppCompatImageView imageReleaseCover;

    @NonNull
    public final ProgressBar progressLoading;

    /**
     * The text fields are all typed AppCompatTextView, so a plain TextView under any of these IDs
     * would fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView textArtist;

    @NonNull
    public final AppCompatTextView textDate;

    @NonNull
    public final AppCompatTextView textLiveNow;

    @NonNull
    public final AppCompatTextView textVenueLocation;

    @NonNull
    public final AppCompatTextView textVenueName;

    /**
     * Instantiates a new Webcast item binding.
     */
    private WebcastItemBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final AppCompatImageView buttonPlay,
            @NonNull final AppCompatImageView iconQuality,
            @NonNull final AppCompatImageView imageReleaseCover,
            @NonNull final ProgressBar progressLoading,
            @NonNull final AppCompatTextView textArtist,
            @NonNull final AppCompatTextView textDate,
            @NonNull final AppCompatTextView textLiveNow,
            @NonNull final AppCompatTextView textVenueLocation,
            @NonNull final AppCompatTextView textVenueName) {
        // Stores the given views without checks; bind guarantees none of them is null.
        this.rootView = rootView;
        this.buttonPlay = buttonPlay;
        this.iconQuality = iconQuality;
        this.imageReleaseCover = imageReleaseCover;
        this.progressLoading = progressLoading;
        this.textArtist = textArtist;
        this.textDate = textDate;
        this.textLiveNow = textLiveNow;
        this.textVenueLocation = textVenueLocation;
        this.textVenueName = textVenueName;
    }

    /**
     * Returns the root LinearLayout that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate webcast item binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the WebcastItemBinding.
     */
    @NonNull
    public static WebcastItemBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // No parent is passed, so the root's layout_ attributes are not applied until the view is
        // added to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached webcast item binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param parent         ViewGroup.
     * @param attachToParent Boolean.
     * @return the WebcastItemBinding.
     */
    @NonNull
    public static WebcastItemBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent lets the inflater create the right LayoutParams type, while false keeps it
        // from attaching the view itself.
        final View view = layoutInflater.inflate(R.layout.item_webcast, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Bind webcast item binding.
     *
     * @param view View.
     * @return the WebcastItemBinding.
     */
    @NonNull
    public static WebcastItemBinding bind(
            @NonNull final View view) {
        // i holds the ID being looked up at each step. For example, if button_play, icon_quality
        // and image_release_cover are found but progress_loading is not, i is left at
        // R.id.progress_loading and the error names progress_loading.
        int i;
        i = R.id.button_play;
        // findChildViewById returns null rather than throwing when no view below the root has this
        // ID, which lets each nested if decide whether to go on.
        final AppCompatImageView buttonPlay = ViewBindings.findChildViewById(view, R.id.button_play);
        if (buttonPlay != null) {
            i = R.id.icon_quality;
            final AppCompatImageView iconQuality = ViewBindings.findChildViewById(view, R.id.icon_quality);
            if (iconQuality != null) {
                i = R.id.image_release_cover;
                final AppCompatImageView imageReleaseCover = ViewBindings.findChildViewById(view, R.id.image_release_cover);
                if (imageReleaseCover != null) {
                    i = R.id.progress_loading;
                    // The loading indicator is a plain ProgressBar, not an AppCompat type, so any
                    // ProgressBar subclass in the layout satisfies it.
                    final ProgressBar progressLoading = ViewBindings.findChildViewById(view, R.id.progress_loading);
                    if (progressLoading != null) {
                        i = R.id.text_artist;
                        final AppCompatTextView textArtist = ViewBindings.findChildViewById(view, R.id.text_artist);
                        if (textArtist != null) {
                            i = R.id.text_date;
                            final AppCompatTextView textDate = ViewBindings.findChildViewById(view, R.id.text_date);
                            if (textDate != null) {
                                i = R.id.text_live_now;
                                final AppCompatTextView textLiveNow = ViewBindings.findChildViewById(view, R.id.text_live_now);
                                if (textLiveNow != null) {
                                    i = R.id.text_venue_location;
                                    final AppCompatTextView textVenueLocation = ViewBindings.findChildViewById(view, R.id.text_venue_location);
                                    if (textVenueLocation != null) {
                                        i = R.id.text_venue_name;
                                        final AppCompatTextView textVenueName = ViewBindings.findChildViewById(view, R.id.text_venue_name);
                                        if (textVenueName != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // requires the layout's root to be a LinearLayout.
                                            return new WebcastItemBinding(
                                                    (LinearLayout) view,
                                                    buttonPlay,
                                                    iconQuality,
                                                    imageReleaseCover,
                                                    progressLoading,
                                                    textArtist,
                                                    textDate,
                                                    textLiveNow,
                                                    textVenueLocation,
                                                    textVenueName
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
        // Reached by falling through from the first failed lookup; the numeric ID in i is resolved
        // to its resource name for the message.
        final String missingId = view.getResources().getResourceName(i);
        // Thrown as a NullPointerException with the resource name appended, so no binding with a
        // missing field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
