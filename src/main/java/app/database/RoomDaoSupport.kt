package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * What the hand-written Room DAO implementations share: a write in one transaction on Room's
 * write executor, and binding of nullable column values.
 */
suspend fun <T> writeInTransaction(db: RoomDatabase, block: () -> T): T =
    CoroutinesRoom.execute(db, true, Callable {
        db.beginTransaction()
        try {
            block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    })

fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) =
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)

fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: Long?) =
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
