/*
 * Builds an Android ContentValues from key/value pairs, sized to the pair count, and sends each
 * value by its runtime type to the matching put overload. Null values are stored with putNull. Any
 * other type, such as a Char or a List, stops the whole build with an IllegalArgumentException
 * that names the key.
 */
package app.android.ext

import android.content.ContentValues

/**
 * Constructs a new {@code ContentValues} object with the given initial
 * [pairs].
 */
fun contentValuesOf(vararg pairs: Pair<String, Any?>): ContentValues {
    val values = ContentValues(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            null -> values.putNull(key)
            is String -> values.put(key, value)
            is Int -> values.put(key, value)
            is Long -> values.put(key, value)
            is Short -> values.put(key, value)
            is Byte -> values.put(key, value)
            is ByteArray -> values.put(key, value)
            is Boolean -> values.put(key, value)
            is Float -> values.put(key, value)
            is Double -> values.put(key, value)
            else -> {
                throw IllegalArgumentException(
                    "Illegal value type ${value::class.java.canonicalName}" +
                            " for key \"$key\""
                )
            }
        }
    }
    return values
}
