/*
 * Copies an array into a new list and returns an unmodifiable view of it, rejecting null elements.
 */
package app.catalog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {

    public static List unmodifiableListOf(Object[] elements) {
        ArrayList arrayList = new ArrayList(elements.length);
        Object[] array = elements;
        int length = array.length;

        for (int index = 0; index < length; ++index) {
            Object element = array[index];
            // A null element throws NullPointerException, so no list is returned.
            Objects.requireNonNull(element);
            arrayList.add(element);
        }

        return Collections.unmodifiableList(arrayList);
    }

}
