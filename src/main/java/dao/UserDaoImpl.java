/*
 * Runs Room queries and statements over three tables, user_playlist, user_show and
 * user_track_business_model, each filtered by a user column. For each table it counts one user's
 * rows, deletes them, or moves them from one user value to another; updateUserIdentifier wraps a
 * default body from UserDao in a single Room transaction. Counts borrow a pooled RoomSQLiteQuery
 * per call, while deletes and moves reuse one SharedSQLiteStatement per SQL string, held in the
 * fields and set up in the constructor. Every method hands a Callable to CoroutinesRoom.execute,
 * which resumes the given continuation with its result or exception.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

public final class UserDaoImpl implements UserDao {
  /**
   * Used by every method for queries, transactions and coroutine execution.
   */
  private final RoomDatabase database;

  /**
   * One reusable compiled UPDATE; every acquire must be matched by a release so the next call can
   * reuse it, and the five fields below follow the same rule.
   */
  private final SharedSQLiteStatement updatePlaylistUserStatement;

  private final SharedSQLiteStatement deletePlaylistsByUserStatement;

  private final SharedSQLiteStatement updateShowUserStatement;

  private final SharedSQLiteStatement deleteShowsByUserStatement;

  private final SharedSQLiteStatement updateTrackUserStatement;

  private final SharedSQLiteStatement deleteTracksByUserStatement;

  /**
   * Only supplies the SQL text; SharedSQLiteStatement compiles each string when first acquired.
   */
  public UserDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.updatePlaylistUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new user value and the second the old one; the move methods
        // bind them in that order.
        final String _query = "UPDATE user_playlist set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.deletePlaylistsByUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If NULL is bound, user = NULL is never true in SQL, so no row is deleted.
        final String _query = "DELETE FROM user_playlist WHERE user = ?";
        return _query;
      }
    };
    this.updateShowUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_show set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.deleteShowsByUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_show WHERE user = ?";
        return _query;
      }
    };
    this.updateTrackUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_track_business_model set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.deleteTracksByUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_track_business_model WHERE user = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed here, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Bridges the lambda in updateUserIdentifier to the default body on UserDao, passing this DAO as
   * its receiver along with the continuation.
   */
  private Object runUpdateUserAccount(final String oldName, final String newName,
      final Continuation continuation) {
    return UserDao.DefaultImpls.updateUserIdentifier(UserDaoImpl.this, oldName, newName, continuation);
  }

  /**
   * Counts show rows whose user equals userId; the query comes from Room's pool with one argument
   * slot and goes back through release in the finally block.
   */
  @Override
  public Object countShows(final String userId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM user_show WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite bind indexes start at 1; a null id binds NULL, which makes user = ? match nothing, so
    // the count comes back 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false: this read runs without opening a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // count(*) yields one row holding a non-negative integer, so with three matching rows
          // the result is 3; the null branches apply only if no row or a SQL NULL came back.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Deletes every playlist row for userName and completes with Unit; true tells CoroutinesRoom
   * this write runs in a transaction context.
   */
  @Override
  public Object deletePlaylists(final String userName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Hands out the shared compiled statement; its argument is bound anew on each call before
        // executing.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deletePlaylistsByUserStatement.acquire();
        int _argIndex = 1;
        if (userName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userName);
        }
        // The transaction wraps a single statement, so the delete commits only if it finishes
        // without throwing.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // setTransactionSuccessful runs only when executeUpdateDelete returns normally; endTransaction always runs.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Paired with acquire() above, so release runs whether the statement succeeded or threw.
          deletePlaylistsByUserStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the default body, via runUpdateUserAccount, inside one Room transaction so its steps
   * commit or roll back together; email is passed as oldName and userId as newName.
   */
  @Override
  public Object updateUserIdentifier(final String email, final String userId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(
        database, continuation -> UserDaoImpl.this.runUpdateUserAccount(email, userId, continuation),
        $completion);
  }

  /**
   * Same counting pattern as countShows, on user_track_business_model.
   */
  @Override
  public Object countTracks(final String userId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM user_track_business_model WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Reassigns playlist rows in one UPDATE; for example movePlaylists("a", "b") turns every row
   * with user a into user b and leaves all others alone.
   */
  @Override
  public Object movePlaylists(final String oldName, final String newName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updatePlaylistUserStatement.acquire();
        int _argIndex = 1;
        // newName goes to index 1 because the SET placeholder comes first in the SQL.
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        // oldName fills the WHERE placeholder; a null here matches no rows, so nothing changes.
        _argIndex = 2;
        if (oldName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oldName);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits if setTransactionSuccessful ran and rolls back otherwise;
          // release then frees the shared statement for the next call.
          database.endTransaction();
          updatePlaylistUserStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same delete pattern as deletePlaylists, on user_show.
   */
  @Override
  public Object deleteShows(final String userName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteShowsByUserStatement.acquire();
        int _argIndex = 1;
        if (userName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userName);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteShowsByUserStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same move pattern as movePlaylists, on user_show; a null newName binds NULL as the new user
   * value on matched rows.
   */
  @Override
  public Object moveShows(final String oldName, final String newName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateShowUserStatement.acquire();
        int _argIndex = 1;
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oldName);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateShowUserStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same counting pattern on user_playlist; a user with no playlists gives 0, not null.
   */
  @Override
  public Object countPlaylists(final String userId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM user_playlist WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Same delete pattern on user_track_business_model; a null userName removes nothing.
   */
  @Override
  public Object deleteTracks(final String userName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteTracksByUserStatement.acquire();
        int _argIndex = 1;
        if (userName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userName);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteTracksByUserStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same move pattern on user_track_business_model; if the UPDATE throws, for instance on a
   * constraint, the transaction rolls back and the exception reaches the caller through the
   * continuation.
   */
  @Override
  public Object moveTracks(final String oldName, final String newName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateTrackUserStatement.acquire();
        int _argIndex = 1;
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oldName);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateTrackUserStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
