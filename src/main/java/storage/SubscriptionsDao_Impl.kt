/*
 * Implements SubscriptionsDao on a RoomDatabase for one subscription table whose rows are looked
 * up and deleted by user_id. Writes go through writeInTransaction. The lookup runs through
 * CoroutinesRoom with a cancellation signal and maps at most one row with read. bind and read must
 * stay mirror images: the same column names, the same 0/1 boolean and the same converter pair.
 */
package storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.bindNullable
import app.database.writeInTransaction
import app.subscription3.Subscription
import java.util.concurrent.Callable

/**
 * The Room DAO of the subscriptions database, in the form
 * [net.bravatec.subscription.db.SubscriptionsDatabase_Impl] takes. Gateway and status are stored
 * through [GatewayConverters] and [StatusConverters].
 */
class SubscriptionsDao_Impl(private val db: RoomDatabase) : SubscriptionsDao() {

    private val gatewayConverters = GatewayConverters()
    private val statusConverters = StatusConverters()

    private val insertAdapter = object : EntityInsertionAdapter<Subscription>(db) {
        // OR REPLACE removes any row that clashes on a primary or unique key before inserting, so
        // saving again overwrites instead of throwing.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `subscription` (`user_id`,`subscription_id`,`legacy_id`,`start_datestamp`,`end_datestamp`,`trial_end_datestamp`,`is_subscribed`,`cost_plan_access_list`,`quality`,`gateway`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Subscription) {
            statement.bindString(1, entity.userId)
            bindNullable(statement, 2, entity.id)
            bindNullable(statement, 3, entity.legacyId)
            statement.bindLong(4, entity.startDatestamp)
            statement.bindLong(5, entity.endDatestamp)
            // A null trial end is stored as SQL NULL, and read turns it back into null rather than
            // 0.
            if (entity.trialEndDatestamp == null) statement.bindNull(6) else statement.bindLong(6, entity.trialEndDatestamp)
            // Booleans are stored as 1 or 0; read treats any nonzero value as true.
            statement.bindLong(7, if (entity.isUserSubscribed) 1L else 0L)
            bindNullable(statement, 8, entity.costPlanAccessList)
            bindNullable(statement, 9, entity.quality)
            // Changing either converter's numbering changes how rows already stored read back.
            statement.bindLong(10, gatewayConverters.convertGatewayToInt(entity.gateway).toLong())
            statement.bindLong(11, statusConverters.convertStatusToInt(entity.status).toLong())
        }
    }

    override suspend fun insertSubscription(subscriptionInfo: Subscription) = writeInTransaction(db) {
        insertAdapter.insert(subscriptionInfo)
    }

    override suspend fun findByUserId(userId: String): Subscription? {
        // LIMIT 1: if several rows shared a user_id, only the first one found is returned.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM subscription WHERE user_id = ? LIMIT 1", 1)
        statement.bindString(1, userId)
        // Not run in a transaction; cancelling the calling coroutine can cancel the query through
        // the signal.
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                // No row for the user gives null, not an exception.
                if (cursor.moveToFirst()) read(cursor) else null
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * Deleting a user with no row changes nothing and raises no error.
     */
    override suspend fun deleteByUserId(userId: String) = writeInTransaction(db) {
        db.compileStatement("DELETE FROM subscription WHERE user_id = ?").use { statement ->
            statement.bindString(1, userId)
            statement.executeUpdateDelete()
        }
        // Ends in Unit so the result is Unit, not the row count from executeUpdateDelete.
        Unit
    }

    private fun read(c: Cursor): Subscription {
        // Columns are found by name, and a missing one throws; str reads SQL NULL as null.
        fun i(name: String) = c.getColumnIndexOrThrow(name)
        fun str(name: String) = i(name).let { if (c.isNull(it)) null else c.getString(it) }
        return Subscription(
            userId = c.getString(i("user_id")),
            id = str("subscription_id"),
            legacyId = str("legacy_id"),
            startDatestamp = c.getLong(i("start_datestamp")),
            endDatestamp = c.getLong(i("end_datestamp")),
            trialEndDatestamp = i("trial_end_datestamp").let { if (c.isNull(it)) null else c.getLong(it) },
            isUserSubscribed = c.getInt(i("is_subscribed")) != 0,
            costPlanAccessList = str("cost_plan_access_list"),
            quality = str("quality"),
            gateway = gatewayConverters.convertGatewayFromInt(c.getInt(i("gateway"))),
            status = statusConverters.convertStatusFromInt(c.getInt(i("status"))),
        )
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

    }
}
