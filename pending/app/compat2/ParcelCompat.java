/*
 * Reads typed values from a Parcel by choosing, on each call, between the class-checked Parcel
 * overloads of API 33 and the older loader-only ones. Each reader first asks
 * ParcelFeatures.isAtLeastApi33(); if true it calls the ParcelApi33 holder with the expected
 * class, otherwise it calls the older method, where the class argument is not used and any cast is
 * unchecked. Two readers that need methods from API 29 and 30 fall back through the ParcelApi29
 * and ParcelApi30 holders. Booleans travel as an int, written as 1 or 0.
 */
package app.compat2;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ParcelCompat {
    private ParcelCompat() {
    }

    @RequiresApi(33)
    static class ParcelApi33 {
        private ParcelApi33() {
        }

        @DoNotInline
        public static <T> T[] readArray(Parcel in, ClassLoader loader, Class<T> clazz) {
            return in.readArray(loader, clazz);
        }

        @DoNotInline
        public static <T> ArrayList<T> readArrayList(Parcel in, ClassLoader loader, Class<? extends T> clazz) {
            return in.readArrayList(loader, clazz);
        }

        @DoNotInline
        public static <V, K> HashMap<K, V> readHashMap(Parcel in, ClassLoader loader, Class<? extends K> clazzKey, Class<? extends V> clazzValue) {
            return in.readHashMap(loader, clazzKey, clazzValue);
        }

        @DoNotInline
        public static <T> void readList(@NonNull Parcel in, @NonNull List<? super T> list, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
            in.readList(list, loader, clazz);
        }

        @DoNotInline
        public static <K, V> void readMap(Parcel in, Map<? super K, ? super V> outVal, ClassLoader loader, Class<K> clazzKey, Class<V> clazzValue) {
            in.readMap(outVal, loader, clazzKey, clazzValue);
        }

        @DoNotInline
        static <T extends Parcelable> T readParcelable(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
            return (T) in.readParcelable(loader, clazz);
        }

        @DoNotInline
        static <T> T[] readParcelableArray(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
            return in.readParcelableArray(loader, clazz);
        }

        @DoNotInline
        public static <T> Parcelable.Creator<T> readParcelableCreator(Parcel in, ClassLoader loader, Class<T> clazz) {
            return in.readParcelableCreator(loader, clazz);
        }

        @DoNotInline
        static <T> List<T> readParcelableList(@NonNull Parcel in, @NonNull List<T> outVal, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
            return in.readParcelableList(outVal, loader, clazz);
        }

        @DoNotInline
        static <T extends Serializable> T readSerializable(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
            return (T) in.readSerializable(loader, clazz);
        }

        @DoNotInline
        public static <T> SparseArray<T> readSparseArray(Parcel in, ClassLoader loader, Class<? extends T> clazz) {
            return in.readSparseArray(loader, clazz);
        }
    }

    @RequiresApi(30)
    static class ParcelApi30 {
        private ParcelApi30() {
        }

        @DoNotInline
        static final Parcelable.Creator<?> readParcelableCreator(@NonNull Parcel in, @Nullable ClassLoader loader) {
            return in.readParcelableCreator(loader);
        }
    }

    @RequiresApi(29)
    static class ParcelApi29 {
        private ParcelApi29() {
        }

        @DoNotInline
        static final <T extends Parcelable> List<T> readParcelableList(@NonNull Parcel in, @NonNull List<T> outVal, @Nullable ClassLoader loader) {
            return in.readParcelableList(outVal, loader);
        }
    }

    @SuppressLint({"ArrayReturn", "NullableCollection"})
    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    public static <T> T[] readArray(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        // On 33 and up clazz goes to Parcel; otherwise readArray(loader) yields Object[] and the
        // cast to T[] is erased, so a wrong element type shows up only where the caller uses the
        // array.
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readArray(in, loader, clazz);
        }
        return (T[]) in.readArray(loader);
    }

    @SuppressLint({"ConcreteCollection", "NullableCollection"})
    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    public static <T> ArrayList<T> readArrayList(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<? extends T> clazz) {
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readArrayList(in, loader, clazz);
        }
        // Below 33 clazz is not used and the list is returned without element checks.
        return in.readArrayList(loader);
    }

    public static boolean readBoolean(@NonNull Parcel in) {
        // Any nonzero int counts as true, so 1, -1 and 7 all read as true; writeBoolean only ever
        // writes 1 or 0.
        return in.readInt() != 0;
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @SuppressLint({"ConcreteCollection", "NullableCollection"})
    @Nullable
    public static <K, V> HashMap<K, V> readHashMap(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<? extends K> clazzKey, @NonNull Class<? extends V> clazzValue) {
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readHashMap(in, loader, clazzKey, clazzValue);
        }
        // Below 33 the key and value classes are not passed on; only the loader reaches Parcel.
        return in.readHashMap(loader);
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    public static <T> void readList(@NonNull Parcel in, @NonNull List<? super T> list, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        if (ParcelFeatures.isAtLeastApi33()) {
            ParcelApi33.readList(in, list, loader, clazz);
        } else {
            // Older path: list is filled using only the loader, with clazz not consulted.
            in.readList(list, loader);
        }
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    public static <K, V> void readMap(@NonNull Parcel in, @NonNull Map<? super K, ? super V> outVal, @Nullable ClassLoader loader, @NonNull Class<K> clazzKey, @NonNull Class<V> clazzValue) {
        if (ParcelFeatures.isAtLeastApi33()) {
            ParcelApi33.readMap(in, outVal, loader, clazzKey, clazzValue);
        } else {
            // Older path: entries are put into outVal using only the loader.
            in.readMap(outVal, loader);
        }
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    public static <T extends Parcelable> T readParcelable(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readParcelable(in, loader, clazz);
        }
        // Older path: the loader-only readParcelable, with clazz not consulted.
        return in.readParcelable(loader);
    }

    @SuppressLint({"ArrayReturn", "NullableCollection"})
    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    public static <T> T[] readParcelableArray(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readParcelableArray(in, loader, clazz);
        }
        // readParcelableArray(loader) returns Parcelable[]; the cast to T[] is unchecked.
        return (T[]) in.readParcelableArray(loader);
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    @RequiresApi(30)
    public static <T> Parcelable.Creator<T> readParcelableCreator(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        // RequiresApi(30) covers the fallback below, which calls ParcelApi30; between API 30 and
        // 32 clazz is not used.
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readParcelableCreator(in, loader, clazz);
        }
        // The wildcard creator is cast to Creator<T> without a check.
        return (Parcelable.Creator<T>) ParcelApi30.readParcelableCreator(in, loader);
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @NonNull
    @RequiresApi(api = 29)
    public static <T> List<T> readParcelableList(@NonNull Parcel in, @NonNull List<T> outVal, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        // RequiresApi(29) covers the ParcelApi29 fallback; both paths return the list Parcel
        // returns after reading into outVal.
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readParcelableList(in, outVal, loader, clazz);
        }
        return ParcelApi29.readParcelableList(in, outVal, loader);
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    public static <T extends Serializable> T readSerializable(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> clazz) {
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readSerializable(in, loader, clazz);
        }
        // Below 33 neither loader nor clazz is passed; readSerializable() runs with no arguments
        // and the result is cast to T unchecked.
        return (T) in.readSerializable();
    }

    @OptIn(markerClass = {ParcelFeatures.ExperimentalParcelApi.class})
    @Nullable
    public static <T> SparseArray<T> readSparseArray(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<? extends T> clazz) {
        if (ParcelFeatures.isAtLeastApi33()) {
            return ParcelApi33.readSparseArray(in, loader, clazz);
        }
        // Older path: readSparseArray(loader), with clazz not consulted.
        return in.readSparseArray(loader);
    }

    public static void writeBoolean(@NonNull Parcel out, boolean value) {
        // true is stored as 1 and false as 0, the encoding readBoolean expects.
        out.writeInt(value ? 1 : 0);
    }
}
