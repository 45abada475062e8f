package certverify;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class StringRes {
        private StringRes() {
        }

        public static final int stringValue;

        static {
            // Because it is assigned in a static block, stringValue is not a compile-time constant
            // and readers load it at run time, unlike idValue.
            stringValue = 2131951774;
        }
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int idValue = 2131427346;
    }
}
