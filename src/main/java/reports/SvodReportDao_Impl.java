/*
 * Implements SvodReportDao over a RoomDatabase. An insertion adapter and a deletion adapter bind
 * SvodReport fields into prepared statements, and getAll maps cursor rows back into SvodReport
 * objects. insert and delete each wrap their work in a transaction that commits only when
 * setTransactionSuccessful was reached, so a batch delete that throws midway leaves every row in
 * place.
 */
package reports;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.bravatec.analytics.svod.SvodReport;

/**
 * Room's implementation of SvodReportDao (written in the shape Room generates it; the first
 * commit holds the database's AnalyticsDatabase_Impl but not this class).
 */
public final class SvodReportDao_Impl implements SvodReportDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SvodReport> __insertionAdapterOfSvodReport;

    private final EntityDeletionOrUpdateAdapter<SvodReport> __deletionAdapterOfSvodReport;

    public SvodReportDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSvodReport = new EntityInsertionAdapter<SvodReport>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, leaving the key to the database, and
                // insertAndReturnId then reports it; OR ABORT makes an insert whose id already
                // exists throw.
                return "INSERT OR ABORT INTO `svod_reports` (`id`,`showId`,`chapterName`,`chapterMarker`,`playInitDateTime`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final SvodReport entity) {
                // Binding order follows the column list: 1 is the id inside nullif, and 2 to 6 are
                // the nullable text columns.
                statement.bindLong(1, entity.getId());
                bindNullable(statement, 2, entity.getShowId());
                bindNullable(statement, 3, entity.getChapterName());
                bindNullable(statement, 4, entity.getChapterMarker());
                bindNullable(statement, 5, entity.getPlayInitDateTime());
                bindNullable(statement, 6, entity.getUserId());
            }
        };
        this.__deletionAdapterOfSvodReport = new EntityDeletionOrUpdateAdapter<SvodReport>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `svod_reports` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final SvodReport entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Binds SQL NULL for a null value, since bindString does not take null.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public long insert(final SvodReport report) {
        // Room rejects this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            final long _result = __insertionAdapterOfSvodReport.insertAndReturnId(report);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<SvodReport> reports) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each report by its id in one transaction; a report with no matching row
            // changes nothing, and an empty list deletes nothing.
            __deletionAdapterOfSvodReport.handleMultiple(reports);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SvodReport> getAll() {
        // Pooled statement with no arguments, given back by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM svod_reports ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _showId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
            final int _chapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
            final int _chapterMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterMarker");
            final int _playInit = CursorUtil.getColumnIndexOrThrow(_cursor, "playInitDateTime");
            final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // An empty table gives an empty list.
            final List<SvodReport> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each text column is checked with isNull first, so SQL NULL reaches the
                // constructor as null.
                _result.add(new SvodReport(
                        _cursor.getLong(_id),
                        _cursor.isNull(_showId) ? null : _cursor.getString(_showId),
                        _cursor.isNull(_chapterName) ? null : _cursor.getString(_chapterName),
                        _cursor.isNull(_chapterMarker) ? null : _cursor.getString(_chapterMarker),
                        _cursor.isNull(_playInit) ? null : _cursor.getString(_playInit),
                        _cursor.isNull(_userId) ? null : _cursor.getString(_userId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters: every column is bound as a long or a string.
        return Collections.emptyList();
    }
}
