/*
 * Holds the view id CONTENT_VIEW, equal to R2.Ids.ID_7F0A041B; because it is assigned in a static
 * block, it is not a compile-time constant and is not inlined into callers.
 */
package app.res4;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class ViewIds {
        public static final int CONTENT_VIEW;

        static {
            CONTENT_VIEW = 2131362843;
        }

        private ViewIds() {}
    }
}
