/*
 * Wraps the queue_fragment layout in an object whose final fields point straight at its child
 * views, so callers reach each view without their own ID lookups. Both inflate overloads build the
 * view tree detached, optionally add it to a parent, and then pass it to bind. bind finds every
 * required child in a fixed order and creates the binding only when all of them exist. Otherwise
 * it throws, naming the first ID it could not find. After bind returns the instance holds no other
 * state, and getRoot gives back the top ConstraintLayout of the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

/**
 * Holds fourteen public child views plus the private root. The constructor is private, so
 * instances come only from bind, and every field has passed bind's null check before it is stored.
 */
public final class QueueFragmentBinding implements ViewBinding {

    /**
     * Top of the inflated tree, reached through getRoot. The override narrows the View return type
     * of ViewBinding to ConstraintLayout, so callers get the concrete type without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final TextView btnSave;

    /**
     * A ConstraintLayout Group has no drawing of its own. Changing its visibility changes the
     * visibility of every view it references together, so these empty-state views can be shown or
     * hidden with one call.
     */
    @NonNull
    public final Group emptyView;

    @NonNull
    public final LinearLayout emptyViewDescription;

    @NonNull
    public final TextView emptyViewDescriptionSecond;

    @NonNull
    public final ImageView emptyViewIcon;

    @NonNull
    public final TextView emptyViewTitle;

    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    /**
     * Pull-to-refresh container from the swiperefreshlayout library, looked up by ID like any
     * other child.
     */
    @NonNull
    public final SwipeRefreshLayout layoutSwipe;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ProgressBar viewLoading;

    /**
     * Instantiates a new Queue fragment binding.
     */
    private QueueFragmentBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView btnBack,
            @NonNull final ImageView btnClose,
            @NonNull final ImageView btnMenu,
            @NonNull final TextView btnSave,
            @NonNull final Group emptyView,
            @NonNull final LinearLayout emptyViewDescription,
            @NonNull final TextView emptyViewDescriptionSecond,
            @NonNull final ImageView emptyViewIcon,
            @NonNull final TextView emptyViewTitle,
            @NonNull final GeneralScreenStatusView generalStatusView,
            @NonNull final SwipeRefreshLayout layoutSwipe,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TextView textTitle,
            @NonNull final ProgressBar viewLoading) {
        // Only stores the references it is given and checks nothing itself; it relies on bind
        // having already rejected any missing view.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnMenu = btnMenu;
        this.btnSave = btnSave;
        this.emptyView = emptyView;
        this.emptyViewDescription = emptyViewDescription;
        this.emptyViewDescriptionSecond = emptyViewDescriptionSecond;
        this.emptyViewIcon = emptyViewIcon;
        this.emptyViewTitle = emptyViewTitle;
        this.generalStatusView = generalStatusView;
        this.layoutSwipe = layoutSwipe;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.viewLoading = viewLoading;
    }

    /**
     * Returns the same object bind received as its view argument, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate queue fragment binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the QueueFragmentBinding.
     */
    @NonNull
    public static QueueFragmentBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container to build layout params for, so the layout_
        // attributes on the root element are not applied until the view is later added somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached queue fragment binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param parent         ViewGroup.
     * @param attachToParent Boolean.
     * @return the QueueFragmentBinding.
     */
    @NonNull
    public static QueueFragmentBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams of the parent's type from
        // the root's layout_ attributes. false keeps the inflater from attaching the view, and the
        // next line decides that instead.
        final View view = layoutInflater.inflate(R.layout.queue_fragment, parent, false);
        // Attaching is done by hand with addView, so attachToParent true requires a non-null
        // parent; with parent null this line throws a NullPointerException.
        if (attachToParent) parent.addView(view);
        // bind runs after any attach, so its lookups search the same tree whether or not it was
        // added to parent.
        return bind(view);
    }

    /**
     * Bind queue fragment binding.
     *
     * @param view View.
     * @return the QueueFragmentBinding.
     */
    @NonNull
    public static QueueFragmentBinding bind(
            @NonNull final View view) {
        // i is set to each ID just before that ID is looked up. When a lookup returns null, the
        // nested ifs fall through with i still holding the missing ID. For example, if btn_back
        // and btn_close are found but btn_menu is not, i ends as R.id.btn_menu and the error names
        // btn_menu.
        int i;
        i = R.id.btn_back;
        // findChildViewById searches the views below the given root and returns null instead of
        // throwing when nothing matches. That null result drives each nested check. The generic
        // return type is cast to the declared variable type, so the view in the layout must be an
        // ImageView here.
        final ImageView backButton = ViewBindings.findChildViewById(view, R.id.btn_back);
        if (backButton != null) {
            i = R.id.btn_close;
            final ImageView closeButton = ViewBindings.findChildViewById(view, R.id.btn_close);
            if (closeButton != null) {
                i = R.id.btn_menu;
                final ImageView menuButton = ViewBindings.findChildViewById(view, R.id.btn_menu);
                if (menuButton != null) {
                    i = R.id.btn_save;
                    final TextView saveButton = ViewBindings.findChildViewById(view, R.id.btn_save);
                    if (saveButton != null) {
                        i = R.id.empty_view;
                        // The Group is a helper object in the layout, but it is found by ID the
                        // same way as a visible view.
                        final Group emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
                        if (emptyView != null) {
                            i = R.id.empty_view_description;
                            final LinearLayout emptyViewDescription = ViewBindings.findChildViewById(view, R.id.empty_view_description);
                            if (emptyViewDescription != null) {
                                i = R.id.empty_view_description_second;
                                final TextView emptyViewDescriptionSecond = ViewBindings.findChildViewById(view, R.id.empty_view_description_second);
                                if (emptyViewDescriptionSecond != null) {
                                    i = R.id.empty_view_icon;
                                    final ImageView emptyViewIcon = ViewBindings.findChildViewById(view, R.id.empty_view_icon);
                                    if (emptyViewIcon != null) {
                                        i = R.id.empty_view_title;
                                        final TextView emptyViewTitle = ViewBindings.findChildViewById(view, R.id.empty_view_title);
                                        if (emptyViewTitle != null) {
                                            i = R.id.generalStatusView;
                                            // The custom status view is matched by its ID and
                                            // typed as that class, so the layout must use that
                                            // exact class or a subclass.
                                            final GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(view, R.id.generalStatusView);
                                            if (generalStatusView != null) {
                                                i = R.id.layout_swipe;
                                                final SwipeRefreshLayout layoutSwipe = ViewBindings.findChildViewById(view, R.id.layout_swipe);
                                                if (layoutSwipe != null) {
                                                    i = R.id.recycler_view;
                                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                                                    if (recyclerView != null) {
                                                        i = R.id.text_title;
                                                        final TextView textTitle = ViewBindings.findChildViewById(view, R.id.text_title);
                                                        if (textTitle != null) {
                                                            i = R.id.view_loading;
                                                            final ProgressBar viewLoading = ViewBindings.findChildViewById(view, R.id.view_loading);
                                                            if (viewLoading != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The cast assumes the root is a ConstraintLayout,
                                                                // and any other root type fails here with a
                                                                // ClassCastException.
                                                                return new QueueFragmentBinding(
                                                                        (ConstraintLayout) view,
                                                                        backButton,
                                                                        closeButton,
                                                                        menuButton,
                                                                        saveButton,
                                                                        emptyView,
                                                                        emptyViewDescription,
                                                                        emptyViewDescriptionSecond,
                                                                        emptyViewIcon,
                                                                        emptyViewTitle,
                                                                        generalStatusView,
                                                                        layoutSwipe,
                                                                        recyclerView,
                                                                        textTitle,
                                                                        viewLoading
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
        // Reached by falling through from whichever lookup failed first. getResourceName turns the
        // numeric ID in i into its full package:id/entry name, so the message ends in, for
        // example, id/btn_save when btn_save was the first missing view.
        final String missingId = view.getResources().getResourceName(i);
        // concat appends the resource name to the fixed prefix, and the failure surfaces as a
        // NullPointerException rather than returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
