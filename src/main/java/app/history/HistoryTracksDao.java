/*
 * Implements HistoryTrackDao over a RoomDatabase for the history_tracks table. The constructor
 * builds three reusable statements: an insert-or-replace, a delete by track_id, and a delete-all.
 * The insert and delete methods run each write as a suspending call inside an explicit
 * transaction. The two list queries map all 18 columns of each row into a HistoryTrack.
 * getRecentTracks and getTrackCount run once per call. observeTracks returns a Flow that re-runs
 * its query whenever Room reports a change to history_tracks.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.database.DateConverters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class HistoryTracksDao implements HistoryTrackDao {
  /**
   * The one database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert. SQLite's OR REPLACE removes any existing row that clashes on a key or
   * unique constraint and writes the new row in its place, instead of failing.
   */
  private final EntityInsertionAdapter<HistoryTrack> __insertAdapterOfHistoryTrack;

  /**
   * Deletes rows by matching only the entity's track id; no other field is compared.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryTrack> __deleteAdapterOfHistoryTrack;

  /**
   * Holds the unfiltered delete, which empties the table for every user and not only one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTracks;

  public HistoryTracksDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHistoryTrack = new EntityInsertionAdapter<HistoryTrack>(__db) {
      @Override
      public String createQuery() {
        // The order of the columns here sets the placeholder positions 1 to 18 that bind() fills,
        // so the two lists must change together.
        return "INSERT OR REPLACE INTO `history_tracks` (`track_id`,`container_id`,`container_type_ordinal`,`label`,`is_available_for_subs`,`title`,`artworkUrl`,`duration`,`publish_date`,`container_title`,`venue_name`,`venue_city`,`venue_state`,`performance_date`,`artist_id`,`artist_name`,`user_id`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HistoryTrack entity) {
        // Nullable strings become SQL NULL instead of causing an error when bound.
        if (entity.getTrackId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackId());
        }
        if (entity.getContainerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContainerId());
        }
        statement.bindLong(3, entity.getContainerTypeOrdinal());
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLabel());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. Reading maps any non-zero value back to true.
        _tmp = entity.isAvailableForSubscribers() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getArtworkUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getArtworkUrl());
        }
        // Duration is written as a long but read back with getInt, so values beyond the int range
        // would not survive a round trip.
        statement.bindLong(8, entity.getDurationSeconds());
        // Dates go through DateConverters. A null from the converter becomes a NULL column, and
        // reading it back sends null into fromTimestamp.
        final Long _tmp_1 = DateConverters.toTimestamp(entity.getPublishDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.getContainerTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContainerTitle());
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVenueName());
        }
        if (entity.getVenueCity() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVenueCity());
        }
        if (entity.getVenueState() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVenueState());
        }
        final Long _tmp_2 = DateConverters.toTimestamp(entity.getPerformanceDate());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getArtistId());
        }
        if (entity.getArtistName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getArtistName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUserId());
        }
        // updated_at is always bound, never NULL. Both list queries sort by it.
        statement.bindLong(18, entity.getUpdateTimestamp());
      }
    };
    this.__deleteAdapterOfHistoryTrack = new EntityDeletionOrUpdateAdapter<HistoryTrack>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history_tracks` WHERE `track_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HistoryTrack entity) {
        // A null track id binds NULL, and track_id = NULL is never true in SQL, so such an entity
        // deletes nothing.
        if (entity.getTrackId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this ignores user_id and removes every row.
        return "DELETE FROM history_tracks";
      }
    };
  }

  /**
   * Reports that this DAO needs no type converters supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertTrack(final HistoryTrack track, final Continuation<? super Unit> $completion
  ) {
    // The true flag tells Room the block runs as a transaction. setTransactionSuccessful must come
    // before endTransaction to commit; if insert throws, the finally block ends the transaction
    // without it and the write is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfHistoryTrack.insert(track);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTracks(final List<HistoryTrack> tracks,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once for each entity inside this one
          // transaction, so either all deletions commit or none do. An empty list changes nothing,
          // and the number of affected rows is discarded.
          __deleteAdapterOfHistoryTrack.handleMultiple(tracks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentTracks(final String userId, final int limit,
      final Continuation<? super List<HistoryTrack>> $completion) {
    // Rows come back in ascending updated_at order before the limit is applied. For example, with
    // five rows stamped 10, 20, 30, 40 and 50 and a limit of 3, the result holds the rows stamped
    // 10, 20 and 30.
    final RoomSQLiteQuery localStatement = RoomSQLiteQuery.acquire("SELECT * FROM history_tracks WHERE user_id = ? ORDER BY updated_at ASC LIMIT ?", 2);
    // A null user binds NULL, and user_id = NULL matches no row, so the result is an empty list.
    if (userId == null) {
      localStatement.bindNull(1);
    } else {
      localStatement.bindString(1, userId);
    }
    // SQLite treats a negative LIMIT as no limit, so a negative value returns every row for the
    // user.
    localStatement.bindLong(2, limit);
    // This signal is given to Room's execute so that the read can be cancelled along with the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryTrack>>() {
      @Override
      public List<HistoryTrack> call() throws Exception {
        // Opens a cursor over the bound query with no separate cancellation signal. The cursor
        // must be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, localStatement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here instead of producing wrong fields later.
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfContainerTypeOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type_ordinal");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsAvailableForSubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_for_subs");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtworkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkUrl");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_date");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_date");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is sized from the row count so it does not have to grow while filling.
          final List<HistoryTrack> _result = new ArrayList<HistoryTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpTrackId;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            }
            final String _tmpContainerIdValue;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerIdValue = null;
            } else {
              _tmpContainerIdValue = _cursor.getString(_cursorIndexOfContainerId);
            }
            final int _tmpContainerTypeOrdinalValue;
            // Non-nullable numeric fields are read without a null check.
            _tmpContainerTypeOrdinalValue = _cursor.getInt(_cursorIndexOfContainerTypeOrdinal);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final boolean _tmpIsAvailableForSubscribers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAvailableForSubscribers);
            // Any non-zero stored value is read as true, which mirrors the 1 or 0 written on
            // insert.
            _tmpIsAvailableForSubscribers = _tmp != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtworkUrlValue;
            if (_cursor.isNull(_cursorIndexOfArtworkUrl)) {
              _tmpArtworkUrlValue = null;
            } else {
              _tmpArtworkUrlValue = _cursor.getString(_cursorIndexOfArtworkUrl);
            }
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            final Date _tmpPublishDate;
            _tmpPublishDate = DateConverters.fromTimestamp(_tmp_1);
            final String _tmpContainerTitleValue;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitleValue = null;
            } else {
              _tmpContainerTitleValue = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueState;
            if (_cursor.isNull(_cursorIndexOfVenueState)) {
              _tmpVenueState = null;
            } else {
              _tmpVenueState = _cursor.getString(_cursorIndexOfVenueState);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPerformanceDate);
            }
            final Date _tmpPerformanceDate;
            _tmpPerformanceDate = DateConverters.fromTimestamp(_tmp_2);
            final String _tmpArtistIdValue;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistIdValue = null;
            } else {
              _tmpArtistIdValue = _cursor.getString(_cursorIndexOfArtistId);
            }
            final String _tmpArtistNameValue;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistNameValue = null;
            } else {
              _tmpArtistNameValue = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The constructor arguments follow the same field order as the insert binding.
            // Swapping two String arguments would compile but put values in the wrong fields.
            _result.add(new HistoryTrack(_tmpTrackId, _tmpContainerIdValue, _tmpContainerTypeOrdinalValue, _tmpLabel, _tmpIsAvailableForSubscribers, _tmpTitle, _tmpArtworkUrlValue, _tmpDurationSeconds, _tmpPublishDate, _tmpContainerTitleValue, _tmpVenueName, _tmpVenueCity, _tmpVenueState, _tmpPerformanceDate, _tmpArtistIdValue, _tmpArtistNameValue, _tmpUserId, _tmpUpdatedAt));
          }
          return _result;
        } finally {
          // The cursor is closed and the query object goes back to Room's pool. Each call acquires
          // its own query, so releasing it here is correct.
          _cursor.close();
          localStatement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTrackCount(final String userId, final Continuation<? super Integer> $completion) {
    // Binds the user id the same way as the list query. A null id therefore counts no rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history_tracks WHERE user_id = ?", 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so an unknown user gives 0. The null branches
          // are reached only if no row or a NULL value comes back.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HistoryTrack>> observeTracks(final String userId) {
    // The same filter and order as getRecentTracks, but with no LIMIT, so every row for the user
    // is emitted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history_tracks WHERE user_id = ? ORDER BY updated_at ASC", 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The Flow re-runs call() each time Room marks history_tracks as changed, including changes
    // made by the delete-all that spans all users. The false flag means the read is not wrapped in
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history_tracks"}, new Callable<List<HistoryTrack>>() {
      @Override
      public List<HistoryTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfContainerTypeOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type_ordinal");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsAvailableForSubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_for_subs");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtworkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkUrl");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_date");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_date");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<HistoryTrack> _result = new ArrayList<HistoryTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpTrackId;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            }
            final String _tmpContainerIdValue;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerIdValue = null;
            } else {
              _tmpContainerIdValue = _cursor.getString(_cursorIndexOfContainerId);
            }
            final int _tmpContainerTypeOrdinalValue;
            _tmpContainerTypeOrdinalValue = _cursor.getInt(_cursorIndexOfContainerTypeOrdinal);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final boolean _tmpIsAvailableForSubscribers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAvailableForSubscribers);
            _tmpIsAvailableForSubscribers = _tmp != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtworkUrlValue;
            if (_cursor.isNull(_cursorIndexOfArtworkUrl)) {
              _tmpArtworkUrlValue = null;
            } else {
              _tmpArtworkUrlValue = _cursor.getString(_cursorIndexOfArtworkUrl);
            }
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            final Date _tmpPublishDate;
            _tmpPublishDate = DateConverters.fromTimestamp(_tmp_1);
            final String _tmpContainerTitleValue;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitleValue = null;
            } else {
              _tmpContainerTitleValue = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueState;
            if (_cursor.isNull(_cursorIndexOfVenueState)) {
              _tmpVenueState = null;
            } else {
              _tmpVenueState = _cursor.getString(_cursorIndexOfVenueState);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPerformanceDate);
            }
            final Date _tmpPerformanceDate;
            _tmpPerformanceDate = DateConverters.fromTimestamp(_tmp_2);
            final String _tmpArtistIdValue;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistIdValue = null;
            } else {
              _tmpArtistIdValue = _cursor.getString(_cursorIndexOfArtistId);
            }
            final String _tmpArtistNameValue;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistNameValue = null;
            } else {
              _tmpArtistNameValue = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.add(new HistoryTrack(_tmpTrackId, _tmpContainerIdValue, _tmpContainerTypeOrdinalValue, _tmpLabel, _tmpIsAvailableForSubscribers, _tmpTitle, _tmpArtworkUrlValue, _tmpDurationSeconds, _tmpPublishDate, _tmpContainerTitleValue, _tmpVenueName, _tmpVenueCity, _tmpVenueState, _tmpPerformanceDate, _tmpArtistIdValue, _tmpArtistNameValue, _tmpUserId, _tmpUpdatedAt));
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must outlive each run because the
          // Flow binds and runs it again on every change.
          _cursor.close();
        }
      }

      // The shared query object is released only when this callable is garbage-collected, which is
      // after the Flow can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAllTracks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in the
        // finally block after the transaction ends, so later calls can reuse the same compiled
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTracks.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. The table is empty after commit whether or not
          // it held any rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllTracks.release(_stmt);
        }
      }
    }, $completion);
  }
}
