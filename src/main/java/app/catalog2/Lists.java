/*
 * Wraps three values in an unmodifiable list; a null among them throws.
 */
package app.catalog2;

import java.util.List;

public final class Lists {

    public static List listOf(Object t1, Object t2, Object t3){
        return ImmutableLists.unmodifiableListOf(new Object[]{t1, t2, t3});
    }

}
