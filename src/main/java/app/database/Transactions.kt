/*
 * Runs a block inside an SQLite transaction and commits only if it returns normally; an exception
 * skips setTransactionSuccessful, so endTransaction rolls back.
 */
package app.database

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.runInTransaction(
    exclusive: Boolean = true,
    body: (SQLiteDatabase) -> T
): T {
    if (exclusive) {
        beginTransaction()
    } else {
        beginTransactionNonExclusive()
    }

    try {
        val result = body(this)
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
