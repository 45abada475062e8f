/*
 * Holds one shared empty array of Room migrations.
 */
package storage

import androidx.room.migration.Migration

internal object EmptyArrays {
    val EMPTY_ARRAY = emptyArray<Migration>()
}
