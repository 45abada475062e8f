package storage

import app.db.migration.b_2

internal object EmptyArrays {
    /**
     * One shared zero-length instance, so callers need not allocate a new empty array each time.
     */
    val EMPTY_ARRAY = emptyArray<b_2>()
}
