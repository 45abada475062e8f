/*
 * Persists Range rows holding a playback_id, start, end and id through Room. Insert and update
 * each run in their own transaction, using adapters built once in the constructor. Insert aborts
 * on any constraint conflict instead of replacing, and update rewrites all four columns of the row
 * whose id matches.
 */
package app.playback.db2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.playback.model2.Range;

import java.util.Collections;
import java.util.List;

public final class RangeDao2 implements RangeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Range> rangeInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Range> rangeUpdateAdapter;

    public RangeDao2(RoomDatabase db) {
        database = db;
        rangeInsertionAdapter = new EntityInsertionAdapter<Range>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets an id of 0 be assigned by the table, and OR ABORT makes a
                // conflicting row throw instead of overwriting the existing one.
                return "INSERT OR ABORT INTO `range` (`playback_id`,`start`,`id`,`end`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Range value) {
                stmt.bindLong(1, value.getPlaybackId());
                stmt.bindDouble(2, value.getStart());
                stmt.bindLong(3, value.getId());
                stmt.bindDouble(4, value.getEnd());
            }
        };
        rangeUpdateAdapter = new EntityDeletionOrUpdateAdapter<Range>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `range` SET `playback_id` = ?,`start` = ?,`id` = ?,`end` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Range value) {
                stmt.bindLong(1, value.getPlaybackId());
                stmt.bindDouble(2, value.getStart());
                stmt.bindLong(3, value.getId());
                stmt.bindDouble(4, value.getEnd());
                // The id is bound twice, as the new value and as the WHERE key, so it never
                // changes. A range whose id matches no row updates nothing and raises no error.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public void insert(Range range) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            rangeInsertionAdapter.insert(range);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Range range) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the affected-row count, which is dropped here, so callers cannot tell
            // that an update matched no row.
            rangeUpdateAdapter.handle(range);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
