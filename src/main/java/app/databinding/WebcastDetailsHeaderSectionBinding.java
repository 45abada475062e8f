/*
 * Wraps the webcast_details_header_section layout, whose root is a ConstraintLayout. The binding
 * exposes seven children as typed final fields. It can be inflated on its own, or bound to an
 * existing header view, as WebcastDetailsFragmentBinding.bind does. bind finds the children in a
 * fixed nested order and throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.DefaultButton;

public final class WebcastDetailsHeaderSectionBinding implements ViewBinding {
    @NonNull
    public final TextView artistName;

    /**
     * Typed as ImageView, so the cover_image view must be an ImageView or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView dateText;

    /**
     * The icon_quality view must be an AppCompatImageView or a subclass for the typed assignment
     * in bind to hold.
     */
    @NonNull
    public final AppCompatImageView qualityIcon;

    @NonNull
    public final TextView liveNowText;

    @NonNull
    public final TextView venueText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The watch view must be a DefaultButton or a subclass, or bind throws ClassCastException at
     * the assignment.
     */
    @NonNull
    public final DefaultButton watchButton;

    /**
     * Argument order in the call in bind must match this list exactly. Four parameters share the
     * TextView type, so swapping two of them compiles but puts the wrong view in a field.
     */
    private WebcastDetailsHeaderSectionBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView artistName,
                                               @NonNull ImageView coverImage,
                                               @NonNull TextView date,
                                               @NonNull AppCompatImageView qualityIcon,
                                               @NonNull TextView liveNow,
                                               @NonNull TextView venueText,
                                               @NonNull DefaultButton watchButton) {
        this.rootView = rootView;
        this.artistName = artistName;
        this.coverImage = coverImage;
        this.dateText = date;
        this.qualityIcon = qualityIcon;
        this.liveNowText = liveNow;
        this.venueText = venueText;
        this.watchButton = watchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebcastDetailsHeaderSectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebcastDetailsHeaderSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes false so that the call returns the header root, which bind needs; a given parent
        // still supplies layout params.
        View root_resource = inflater.inflate(R.layout.webcast_details_header_section, root, false);
        // A true attachToRoot requires a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static WebcastDetailsHeaderSectionBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a failed lookup leaves it naming that child.
        missingId:
        {
            // The lookups follow the nested order artist_name, cover_image, date, icon_quality,
            // live_now, venue and watch, and stop at the first null.
            id = R.id.artist_name;
            TextView artistName = ViewBindings.findChildViewById(rootView, id);
            if (artistName != null) {
                id = R.id.cover_image;
                ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.date;
                    TextView date = ViewBindings.findChildViewById(rootView, id);
                    if (date != null) {
                        id = R.id.icon_quality;
                        AppCompatImageView qualityIcon = ViewBindings.findChildViewById(rootView, id);
                        if (qualityIcon != null) {
                            id = R.id.live_now;
                            TextView liveNow = ViewBindings.findChildViewById(rootView, id);
                            if (liveNow != null) {
                                id = R.id.venue;
                                TextView venueText = ViewBindings.findChildViewById(rootView, id);
                                if (venueText != null) {
                                    id = R.id.watch;
                                    DefaultButton watchButton = ViewBindings.findChildViewById(rootView, id);
                                    if (watchButton != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // seven children are found, so a root of another type
                                        // throws ClassCastException here.
                                        return new WebcastDetailsHeaderSectionBinding((ConstraintLayout) rootView,
                                                artistName, coverImage, date, qualityIcon, liveNow, venueText,
                                                watchButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, a missing live_now leaves id
            // at R.id.live_now, and the venue and watch lookups never run.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
