/*
 * deepCopy clones a value by writing it through Java serialization into a byte array and reading
 * it back. lookupPairedValue finds a key in one array and returns the entry at the same position
 * in a parallel array.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ObjectCopyUtil {
    public static Object deepCopy(Object original) {
        // A null input returns null without touching the streams.
        if (original == null) {
            return null;
        }

        // Any IOException, including NotSerializableException for an object graph with a
        // non-Serializable member, or a ClassNotFoundException, becomes null, so callers cannot
        // tell a failed copy from a null input.
        try {
            ObjectOutputStream outputStream = null;
            ObjectInputStream inputStream = null;
            Object copy;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                outputStream = new ObjectOutputStream(baos);
                outputStream.writeObject(original); // Object to byte array
                // The flush pushes buffered block data into baos before toByteArray takes its
                // snapshot.
                outputStream.flush();
                inputStream = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()));// byte array to Object
                copy = inputStream.readObject();
            } catch (Throwable t) {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                throw t;
            }
            outputStream.close();
            inputStream.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static String lookupPairedValue(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        // Only indices below the shorter array's length are scanned, and the first match wins,
        // e.g. key "a" with keys {"a","a"} and values {"x","y"} gives "x".
        for(int i = 0, size = Math.min(keys.length, values.length); i < size; ++i) {
            final String candidates = keys[i];
            // A null key matches a null entry; otherwise equals decides.
            if(key == null && candidates == null ? true : key == null ? false : key.equals(candidates)) {
                return values[i];
            }
        }
        // Null comes back both when no key matches and when the matched value is itself null.
        return null;
    }
}
