/*
 * Turns a LegacyCreator, whose createFromParcel always takes a ClassLoader, into a
 * Parcelable.ClassLoaderCreator through CreatorAdapter, which forwards both createFromParcel
 * overloads and newArray to the wrapped creator.
 */
package app.compat2;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class CreatorCompat {

    static class CreatorAdapter<T> implements Parcelable.ClassLoaderCreator<T> {
        private final LegacyCreator<T> delegate;

        CreatorAdapter(LegacyCreator<T> delegate) {
            this.delegate = delegate;
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public T createFromParcel(Parcel in, ClassLoader loader) {
            return this.delegate.createFromParcel(in, loader);
        }

        @Override // android.os.Parcelable.Creator
        public T createFromParcel(Parcel in) {
            // The loader-less overload passes null as the loader, so the delegate must accept a
            // null ClassLoader.
            return this.delegate.createFromParcel(in, null);
        }

        @Override // android.os.Parcelable.Creator
        public T[] newArray(int size) {
            return this.delegate.newArray(size);
        }
    }

    private CreatorCompat() {
    }

    @Deprecated
    public static <T> Parcelable.Creator<T> createCreator(LegacyCreator<T> legacyCreator) {
        return new CreatorAdapter<>(legacyCreator);
    }
}
