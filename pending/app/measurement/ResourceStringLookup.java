package app.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import n.p0_2;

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
    public ResourceStringLookup(Context context, @p0_2 String packageName) {
        xe.y_2.l(context);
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
            packageName = context.getResources().getResourcePackageName(qe.r_2.b_2.a);
        } catch (Resources.NotFoundException e) {
            // Fall back to context package if resource packagename is not available.
            packageName = context.getPackageName();
        }

        return packageName;
    }

    /**
     * Returns a string resource value, or null if unable to read the string.
     */
    @p0_2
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
