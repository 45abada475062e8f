package app.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Reads string resources from an Android package.
 *
 */
public final class ResourceStringLookup {
    private final Resources resources;
    private final String packageName;

    /**
     * Creates a lookup for string resources.
     * @param context An app context.
     * @param packageName The package containing the resource. If null or empty, it is resolved from the context.
     */
    public ResourceStringLookup(Context context, @Nullable String packageName) {
        Preconditions.checkNotNull(context);
        resources = context.getResources();

        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
        } else {
            this.packageName = resolvePackageName(context);
        }
    }

    /**
     * Returns the package name to query for the given context.
     */
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            // The package that owns this resource ID can differ from the context package name, so
            // it is asked first.
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            // Fall back to context package if resource packagename is not available.
            packageName = context.getPackageName();
        }

        return packageName;
    }

    /**
     * Returns a string resource value, or null if unable to read the string.
     */
    @Nullable
    public final String getStringResource(String resourceName) {
        // getIdentifier returns 0 when no string resource of that name exists in the package. That
        // case returns null without calling getString.
        int i = resources.getIdentifier(resourceName, "string", packageName);
        String string;

        if (i == 0) {
            return null;
        }

        try {
            string = resources.getString(i);
        } catch (Resources.NotFoundException e) {
            return null;
        }

        return string;
    }
}
