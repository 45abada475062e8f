/*
 * Wraps the dialog_confirmation layout and exposes its root FrameLayout plus eleven children as
 * typed final fields. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass it to bind. bind checks the children one at a time in a fixed order, each check
 * nested inside the last. It returns a binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import net.bravatec.livephish.R;

public final class DialogConfirmationBinding implements ViewBinding {
    /**
     * This is the same FrameLayout object as rootView; bind passes the cast root view for both.
     */
    @NonNull
    public final FrameLayout blurRoot;

    /**
     * Typed as LinearLayout, so the btnCancel view must be a LinearLayout or a subclass of it, or
     * the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Held only as a plain View, so any view type carrying underlineCancel is accepted.
     */
    @NonNull
    public final View cancelUnderline;

    @NonNull
    private final FrameLayout rootView;

    private DialogConfirmationBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout blurViewRoot,
                                      @NonNull LinearLayout cancelButton, @NonNull Button confirmBtn,
                                      @NonNull Button negativeButton, @NonNull Button secondaryButton,
                                      @NonNull RealtimeBlurView blurView,
                                      @NonNull TextView cancelText, @NonNull TextView description,
                                      @NonNull TextView headerSub, @NonNull TextView subtitleText,
                                      @NonNull TextView title, @NonNull View cancelUnderline) {
        this.rootView = rootView;
        this.blurRoot = blurViewRoot;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmBtn;
        this.negativeButton = negativeButton;
        this.secondaryButton = secondaryButton;
        this.blurView = blurView;
        this.cancelText = cancelText;
        this.descriptionText = description;
        this.headerSubtitle = headerSub;
        this.subtitleText = subtitleText;
        this.titleText = title;
        this.cancelUnderline = cancelUnderline;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false so that the call returns the layout root itself, which
        // bind needs. When a parent is given, it still supplies layout params.
        View root_resource = inflater.inflate(R.layout.dialog_confirmation, root, false);
        // A true attachToRoot requires a non-null root, because addView is then called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, so when a lookup fails, id keeps the ID of that first
        // missing child for the message below.
        missingId:
        {
            id = R.id.btnCancel;
            // The root must be a FrameLayout; any other type fails here with ClassCastException
            // before any child lookup.
            FrameLayout blurViewRoot = (FrameLayout) rootView;

            // Lookups run in the order of the nested ifs below, and the first null stops the
            // chain, so later children are never checked.
            LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.btnConfirm;
                Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
                if (confirmBtn != null) {
                    id = R.id.btnNegative;
                    Button negativeButton = ViewBindings.findChildViewById(rootView, id);
                    if (negativeButton != null) {
                        id = R.id.btnSecondary;
                        Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = R.id.realtimeBlurView;
                            RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
                            if (blurView != null) {
                                id = R.id.textCancel;
                                TextView cancelText = ViewBindings.findChildViewById(rootView, id);
                                if (cancelText != null) {
                                    id = R.id.tvDescription;
                                    TextView description = ViewBindings.findChildViewById(rootView, id);
                                    if (description != null) {
                                        id = R.id.tvHeaderSubtitle;
                                        TextView headerSub = ViewBindings.findChildViewById(rootView, id);
                                        if (headerSub != null) {
                                            id = R.id.tvSubtitle;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.tvTitle;
                                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    id = R.id.underlineCancel;
                                                    // This is the last of the eleven lookups; the
                                                    // binding is built only when this one and all
                                                    // earlier ones are non-null.
                                                    View cancelUnderline = ViewBindings.findChildViewById(rootView, id);
                                                    if (cancelUnderline != null) {
                                                        return new DialogConfirmationBinding((FrameLayout) rootView,
                                                                blurViewRoot, cancelButton, confirmBtn,
                                                                negativeButton, secondaryButton, blurView, cancelText,
                                                                description, headerSub, subtitleText, title,
                                                                cancelUnderline);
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
            // Control reaches this line only when some lookup above returned null. For example, if
            // tvSubtitle is missing, the title lookup is never reached and id still holds
            // R.id.tvSubtitle.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
