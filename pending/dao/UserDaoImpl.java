package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import bu.d_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.room.support.a2_2;
import app.room.support.b2_2;
import app.room.support.e2_2;
import app.room.support.j_2;
import app.room.support.m2_2;

/**
 * Moves, deletes and counts the per-user rows in the playlist, show and track tables, matching on
 * the user column. Each count, move and delete call runs a single statement.
 */
public final class UserDaoImpl implements UserDao {
  private final a2_2 database;

  private final m2_2 updatePlaylistUserStatement;

  private final m2_2 deletePlaylistsByUserStatement;

  private final m2_2 updateShowUserStatement;

  private final m2_2 deleteShowsByUserStatement;

  private final m2_2 updateTrackUserStatement;

  private final m2_2 deleteTracksByUserStatement;

  public UserDaoImpl(final a2_2 __db) {
    this.database = __db;
    // In every UPDATE, the first ? is the new user and the second is the old one. The bind order
    // in the move methods depends on this.
    this.updatePlaylistUserStatement = new m2_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE user_playlist set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.deletePlaylistsByUserStatement = new m2_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM user_playlist WHERE user = ?";
        return _query;
      }
    };
    this.updateShowUserStatement = new m2_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE user_show set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.deleteShowsByUserStatement = new m2_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM user_show WHERE user = ?";
        return _query;
      }
    };
    this.updateTrackUserStatement = new m2_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE user_track_business_model set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.deleteTracksByUserStatement = new m2_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM user_track_business_model WHERE user = ?";
        return _query;
      }
    };
  }

  /**
   * No converters are needed, because every bound value is a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the interface's default body with this DAO as its receiver.
   */
  private Object runUpdateUserAccount(final String oldName, final String newName,
      final d_2 continuation) {
    return UserDao.DefaultImpls.runUpdateUserAccount(UserDaoImpl.this, oldName, newName, continuation);
  }

  @Override
  public Object countShows(final String userId, final d_2<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM user_show WHERE user = ?";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.Y7(_argIndex);
    } else {
      _statement.E5(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = w6.b_2.a();
    return j_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = w6.b_2.f(database, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns exactly one row that is never NULL. The null branches
          // therefore only apply if the query text changes.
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

  @Override
  public Object deletePlaylists(final String userName, final d_2<? super Unit> $completion) {
    // Deletes every row whose user equals userName. Matching no rows is not an error.
    return j_2.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final b7.k_2 _stmt = deletePlaylistsByUserStatement.b();
        int _argIndex = 1;
        if (userName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, userName);
        }
        database.e();
        try {
          _stmt.E1();
          // Q runs only when E1 returns normally. If E1 throws, k still runs and Q is skipped.
          database.Q();
          return Unit.a;
        } finally {
          database.k();
          // Paired with b() above, so h runs whether the statement succeeded or threw.
          deletePlaylistsByUserStatement.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserIdentifier(final String email, final String userId,
      final d_2<? super Unit> $completion) {
    // The lambda passes email as oldName and userId as newName to the delegated body.
    return b2_2.e(
        database, continuation -> UserDaoImpl.this.runUpdateUserAccount(email, userId, continuation),
        $completion);
  }

  @Override
  public Object countTracks(final String userId, final d_2<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM user_track_business_model WHERE user = ?";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.Y7(_argIndex);
    } else {
      _statement.E5(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = w6.b_2.a();
    return j_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = w6.b_2.f(database, _statement, false, null);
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

  @Override
  public Object movePlaylists(final String oldName, final String newName,
      final d_2<? super Unit> $completion) {
    return j_2.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final b7.k_2 _stmt = updatePlaylistUserStatement.b();
        int _argIndex = 1;
        // newName fills the SET placeholder and oldName fills the WHERE placeholder. For example,
        // movePlaylists("a", "b") runs UPDATE user_playlist set user = 'b' WHERE user = 'a', so
        // swapping the arguments reverses the move.
        if (newName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, oldName);
        }
        database.e();
        try {
          _stmt.E1();
          database.Q();
          return Unit.a;
        } finally {
          database.k();
          updatePlaylistUserStatement.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteShows(final String userName, final d_2<? super Unit> $completion) {
    return j_2.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final b7.k_2 _stmt = deleteShowsByUserStatement.b();
        int _argIndex = 1;
        if (userName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, userName);
        }
        database.e();
        try {
          _stmt.E1();
          database.Q();
          return Unit.a;
        } finally {
          database.k();
          deleteShowsByUserStatement.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object moveShows(final String oldName, final String newName,
      final d_2<? super Unit> $completion) {
    return j_2.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final b7.k_2 _stmt = updateShowUserStatement.b();
        int _argIndex = 1;
        // Same binding as movePlaylists: newName goes to SET and oldName goes to WHERE.
        if (newName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, oldName);
        }
        database.e();
        try {
          _stmt.E1();
          database.Q();
          return Unit.a;
        } finally {
          database.k();
          updateShowUserStatement.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countPlaylists(final String userId, final d_2<? super Integer> $completion) {
    // Compares userId against the same user column that the move and delete methods match on.
    final String _sql = "SELECT count(*) FROM user_playlist WHERE user = ?";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.Y7(_argIndex);
    } else {
      _statement.E5(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = w6.b_2.a();
    return j_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = w6.b_2.f(database, _statement, false, null);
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

  @Override
  public Object deleteTracks(final String userName, final d_2<? super Unit> $completion) {
    return j_2.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final b7.k_2 _stmt = deleteTracksByUserStatement.b();
        int _argIndex = 1;
        if (userName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, userName);
        }
        database.e();
        try {
          _stmt.E1();
          database.Q();
          return Unit.a;
        } finally {
          database.k();
          deleteTracksByUserStatement.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object moveTracks(final String oldName, final String newName,
      final d_2<? super Unit> $completion) {
    return j_2.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final b7.k_2 _stmt = updateTrackUserStatement.b();
        int _argIndex = 1;
        // Same binding as movePlaylists: newName goes to SET and oldName goes to WHERE.
        if (newName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
          _stmt.Y7(_argIndex);
        } else {
          _stmt.E5(_argIndex, oldName);
        }
        database.e();
        try {
          _stmt.E1();
          database.Q();
          return Unit.a;
        } finally {
          database.k();
          updateTrackUserStatement.h(_stmt);
        }
      }
    }, $completion);
  }
}
