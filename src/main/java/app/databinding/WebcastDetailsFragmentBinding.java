/*
 * Wraps the webcast_details_fragment layout, whose root is a SwipeRefreshLayout. The binding
 * exposes the root, eleven child views and a nested header binding. inflate inflates the layout
 * detached, optionally adds it to a parent, and calls bind. bind looks up the children in a fixed
 * nested order, then binds the header view through WebcastDetailsHeaderSectionBinding.bind. Any
 * missing child, in this layout or inside the header, ends in a NullPointerException naming that
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.view.CollapsibleToolbar;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.ReadMoreTextView;

public final class WebcastDetailsFragmentBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * A nested binding created from the webcast_details_header child, so its own fields cover the
     * header's children.
     */
    @NonNull
    public final WebcastDetailsHeaderSectionBinding detailsHeader;

    /**
     * This is the same SwipeRefreshLayout object as rootView; bind obtains it by casting the root,
     * not by a lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * A CoordinatorLayout found as a child by the root_layout ID; it is a different object from
     * the SwipeRefreshLayout root.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final GeneralScreenStatusView statusView;

    @NonNull
    public final ReadMoreTextView notesBody;

    @NonNull
    public final TextView notesTitle;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Found under the motionLayout ID, and the constructor's parameter for it is named
     * motionLayout.
     */
    @NonNull
    public final CollapsibleToolbar toolbar;

    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * The parameter order differs from the field declaration order. The call in bind must pass
     * arguments in this order, for example shareBtn fourth and refreshLayout sixth, or fields of
     * the same type could be swapped without a compile error.
     */
    private WebcastDetailsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
                                          @NonNull AppBarLayout appBarLayout,
                                          @NonNull AppCompatImageView backBtn,
                                          @NonNull AppCompatImageView shareBtn,
                                          @NonNull GeneralScreenStatusView generalStatusView,
                                          @NonNull SwipeRefreshLayout refreshLayout,
                                          @NonNull CollapsibleToolbar motionLayout,
                                          @NonNull ReadMoreTextView notesBody, @NonNull TextView notesTitle,
                                          @NonNull CoordinatorLayout rootLayout,
                                          @NonNull AppCompatTextView titleText,
                                          @NonNull ProgressBar progressBar,
                                          @NonNull WebcastDetailsHeaderSectionBinding webcastDetailsHeader) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.backButton = backBtn;
        this.shareButton = shareBtn;
        this.statusView = generalStatusView;
        this.swipeLayout = refreshLayout;
        this.toolbar = motionLayout;
        this.notesBody = notesBody;
        this.notesTitle = notesTitle;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingView = progressBar;
        this.detailsHeader = webcastDetailsHeader;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebcastDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebcastDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes false so that the inflater returns the fragment root itself, which bind needs; a
        // given parent still supplies layout params.
        View root_resource = inflater.inflate(R.layout.webcast_details_fragment, root,false);
        // A true attachToRoot needs a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static WebcastDetailsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result leaves it naming the missing child for
        // the message at the end.
        missingId:
        {
            // There are eleven lookups in nested order: appBarLayout, btn_back, btn_share,
            // generalStatusView, motionLayout, notes_body, notes_title, root_layout, text_title,
            // view_loading and webcast_details_header. The first null stops the chain.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.btn_back;
                AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
                if (backBtn != null) {
                    id = R.id.btn_share;
                    AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        id = R.id.generalStatusView;
                        GeneralScreenStatusView statusView = ViewBindings.findChildViewById(rootView,
                                id);
                        if (statusView != null) {
                            id = R.id.motionLayout;
                            // Runs only after the first four children are found. A root that is
                            // not a SwipeRefreshLayout throws ClassCastException here, even though
                            // id already holds R.id.motionLayout.
                            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

                            CollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView,
                                    id);
                            if (toolbar != null) {
                                id = R.id.notes_body;
                                ReadMoreTextView notesBody = ViewBindings.findChildViewById(rootView,
                                        id);
                                if (notesBody != null) {
                                    id = R.id.notes_title;
                                    TextView notesTitle = ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (notesTitle != null) {
                                        id = R.id.root_layout;
                                        CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (rootLayout != null) {
                                            id = R.id.text_title;
                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (titleText != null) {
                                                id = R.id.view_loading;
                                                ProgressBar progress = ViewBindings.findChildViewById(rootView,
                                                        id);
                                                if (progress != null) {
                                                    id = R.id.webcast_details_header;
                                                    // Fetched as a plain View because it is passed on to
                                                    // the header binding rather than stored directly.
                                                    View webcastDetailsHeaderView = ViewBindings.findChildViewById(rootView, id);
                                                    if (webcastDetailsHeaderView != null) {
                                                        // The nested bind checks the header's own children
                                                        // and throws its own NullPointerException if one is
                                                        // missing, for example naming R.id.watch. That
                                                        // exception leaves this method uncaught.
                                                        WebcastDetailsHeaderSectionBinding detailsHeader =
                                                                WebcastDetailsHeaderSectionBinding.bind(webcastDetailsHeaderView);
                                                        // The root is cast a second time here; it is the
                                                        // same object already stored in swipeLayout.
                                                        return new WebcastDetailsFragmentBinding((SwipeRefreshLayout) rootView, appBarLayout,
                                                                backBtn, shareButton, statusView, swipeLayout, toolbar,
                                                                notesBody, notesTitle, rootLayout, titleText, progress,
                                                                detailsHeader);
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

            // Reached only when a lookup in this layout returned null. For example, a missing
            // notes_title leaves id at R.id.notes_title, and the remaining lookups and the header
            // bind are skipped.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
