/*
 * Wraps the settings_section_header_account layout, holding only its RelativeLayout root and no
 * child views. inflate inflates the layout detached, optionally adds it to a parent, and passes it
 * to bind. bind performs no child lookups; it only checks the argument for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

public final class SettingsSectionHeaderAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private SettingsSectionHeaderAccountBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSectionHeaderAccountBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSectionHeaderAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes false so the call returns the layout root for bind; a given parent still supplies
        // layout params.
        View root_resource = inflater.inflate(R.layout.settings_section_header_account, root,false);
        // A true attachToRoot requires a non-null root, because addView is called on it.
        if (attachToRoot) {
            root.addView(root_resource);
        }
        return bind(root_resource);
    }

    @NonNull
    public static SettingsSectionHeaderAccountBinding bind(@NonNull View rootView) {
        // This null check is the only validation bind does: a null argument throws
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new SettingsSectionHeaderAccountBinding((RelativeLayout) rootView);
    }
}
