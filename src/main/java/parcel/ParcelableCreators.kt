package parcel

import android.os.Parcelable

/**
 * Reads the static CREATOR field of [T] through reflection.
 */
inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    // A missing field throws NoSuchFieldException; a null or non-Creator value throws the
    // exception below.
    return T::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<T>
        ?: throw IllegalArgumentException(
            "Could not access CREATOR field " +
                    "in class ${T::class.simpleName}"
        )
}
