/*
 * Binds the tab_item layout, a LinearLayout root holding one FontTextView with ID tab_title.
 * inflate builds the tree and passes it to bind, which finds that child and wraps both views, or
 * throws with the ID's name when the child is absent.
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

/**
 * Only bind creates instances because the constructor is private, so tabTitle is always set on a
 * binding.
 */
public final class TabItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView tabTitle;

    /**
     * Instantiates a new Tab item binding.
     */
    private TabItemBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final FontTextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate tab item binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the TabItemBinding.
     */
    @NonNull
    public static TabItemBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the view is
        // added to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached tab item binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param parent         ViewGroup.
     * @param attachToParent Boolean.
     * @return the TabItemBinding.
     */
    @NonNull
    public static TabItemBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View view = layoutInflater.inflate(R.layout.tab_item, parent, false);
        // parent is used directly here, so attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Bind tab item binding.
     *
     * @param view View.
     * @return the TabItemBinding.
     */
    @NonNull
    public static TabItemBinding bind(
            @NonNull final View view) {
        // There is only one lookup, so whenever the error path runs, i holds R.id.tab_title and
        // the message names tab_title.
        int i;
        i = R.id.tab_title;
        final FontTextView tabTitle = ViewBindings.findChildViewById(view, R.id.tab_title);
        if (tabTitle != null) {
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException.
            return new TabItemBinding((LinearLayout) view, tabTitle);
        }
        // Reached only when tab_title is missing; the numeric ID is turned into its resource name
        // for the message.
        final String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
