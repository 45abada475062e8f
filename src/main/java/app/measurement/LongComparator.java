/*
 * Shared comparator ordering boxed Long values ascending. The casts throw ClassCastException for
 * other types and NullPointerException for null.
 */
package app.measurement;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    public static final LongComparator instance = new LongComparator();

    private LongComparator() {}

    @Override
    public final int compare(Object o1, Object o2) {
        long firstLong = (long) o1;
        long secondLong = (long) o2;
        return firstLong < secondLong ? -1 : firstLong == secondLong ? 0 : +1;
    }
}
