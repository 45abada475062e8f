/*
 * getBundleValue reads a typed value with a default, and putBundleValue stores a number or text
 * under the fixed key "value".
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleValues {
    public static <T> T getBundleValue(@NonNull Bundle bundle, String key, Class<T> type, T defaultValue) {
        // A missing key and a key mapped to null both give defaultValue.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        } else if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Double and Long keep their type. Anything else, such as an Integer 5, is stored as its
     * toString text "5".
     */
    public static void putBundleValue(@NonNull Bundle bundle, @NonNull Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
