package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

/**
 * Binding for fragment_tab_container, whose root is itself the container, so no child lookups are
 * made.
 */
public final class TabContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final FrameLayout tabContainer;

    /**
     * Instantiates a new Tab container binding.
     */
    private TabContainerBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final FrameLayout tabContainer) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate tab container binding.
     *
     * @param layoutInflater LayoutInflater.
     * @return the TabContainerBinding.
     */
    @NonNull
    public static TabContainerBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate attached tab container binding.
     *
     * @param layoutInflater LayoutInflater.
     * @param parent         ViewGroup.
     * @param attachToParent Boolean.
     * @return the TabContainerBinding.
     */
    @NonNull
    public static TabContainerBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View view = layoutInflater.inflate(R.layout.fragment_tab_container, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Bind tab container binding.
     *
     * @param view View.
     * @return the TabContainerBinding.
     */
    @NonNull
    public static TabContainerBinding bind(
            @NonNull final View view) {
        // The @NonNull annotation is not enforced at runtime, so a null view is rejected
        // explicitly with the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a FrameLayout. The single cast result fills
        // both fields.
        final FrameLayout tabContainer = (FrameLayout) view;
        return new TabContainerBinding(tabContainer, tabContainer);
    }
}
