/*
 * Maps rows of the playback table to Playback objects and back, and attaches rows of the range
 * table to playbacks when loading by user. Writes go through statement adapters built once in the
 * constructor over the shared RoomDatabase. Each write runs inside a begin, mark-successful, end
 * transaction, so a failure rolls back the whole batch. Reads bind parameters into SQL, walk a
 * Cursor column by column, and turn date text into values through one IsoDateFormatter.
 * getByUserId and getAll return Single values whose queries run in call, not when the method
 * returns. getByUserId first collects ids from the cursor, fills their range lists through
 * loadRanges, then rewinds to build results.
 */
package app.playback.db2;

import android.database.Cursor;

import app.playback.convert.IsoDateFormatter;
import app.playback.db.PlaybackEntity;
import app.playback.model2.Playback;
import app.playback.model2.Range;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PlaybackDao against one database; the adapter fields and the converters instance are
 * shared by every call on this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaybackDaoImpl implements PlaybackDao {
    // Every statement, transaction and cursor in this class runs against this database; no method
    // here opens or closes it.
    private final RoomDatabase database;

    // One formatter for both directions: format turns a start or end time into the text bound to
    // started_at or ended_at, and parse turns that text back, including when the column was NULL
    // and null is passed in.
    private final IsoDateFormatter converters = new IsoDateFormatter();

    // Insert statement with seven parameters in table column order; insert and insertAll both go
    // through it.
    private final EntityInsertionAdapter<Playback> insertAdapter;

    // Delete statement keyed on id alone.
    private final EntityDeletionOrUpdateAdapter<Playback> deleteAdapter;

    // Update statement that rewrites all seven columns of the row with a matching id.
    private final EntityDeletionOrUpdateAdapter<Playback> updateAdapter;

    // Builds the adapters up front; each adapter takes its SQL from createQuery and fills
    // parameters with bind for every entity it handles.
    public PlaybackDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Playback>(database) {
            @Override
            protected String createQuery() {
                // nullif binds an id of 0 as SQL NULL instead of 0, and any other id is inserted
                // as given. OR ABORT makes a constraint conflict fail this statement with an
                // exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `playback` (`user_id`,`track_id`,`format`,`source`,`id`,`started_at`,`ended_at`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Playback value) {
                // Parameters 1 to 4 take component1 to component4 in the order user_id, track_id,
                // format, source; each null is bound with bindNull because SQLite's bindString
                // rejects null.
                if (value.component1() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.component1());
                }
                if (value.component2() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.component2());
                }
                if (value.component3() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.component3());
                }
                if (value.component4() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.component4());
                }
                // id is always bound as a long; with the nullif above, a Playback whose id is
                // still 0 reaches the table as NULL.
                stmt.bindLong(5, value.getId());
                final String _tmp;
                // A time that formats to null is stored as SQL NULL rather than as text.
                _tmp = converters.format(value.getStartedAt());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // Same null handling as started_at, for ended_at in parameter 7.
                final String _tmp_1;
                _tmp_1 = converters.format(value.getEndedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Playback>(database) {
            @Override
            protected String createQuery() {
                // Removes at most the rows carrying this one id; no other field of the Playback
                // takes part.
                return "DELETE FROM `playback` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Playback value) {
                // Only getId matters for deleting; the other fields are never read.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Playback>(database) {
            @Override
            protected String createQuery() {
                // Parameter 5 writes id back and parameter 8 selects the row by the same getId
                // value, so the row keeps its id. OR ABORT fails the statement on a constraint
                // conflict.
                return "UPDATE OR ABORT `playback` SET `user_id` = ?,`track_id` = ?,`format` = ?,`source` = ?,`id` = ?,`started_at` = ?,`ended_at` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Playback value) {
                if (value.component1() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.component1());
                }
                if (value.component2() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.component2());
                }
                if (value.component3() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.component3());
                }
                if (value.component4() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.component4());
                }
                // Parameters 1 to 7 are bound exactly as for the insert statement, so both writes
                // store the same column values.
                stmt.bindLong(5, value.getId());
                final String _tmp;

                _tmp = converters.format(value.getStartedAt());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1;

                _tmp_1 = converters.format(value.getEndedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // The WHERE id value; if no row has this id nothing changes and no error is
                // raised.
                stmt.bindLong(8, value.getId());
            }
        };
    }

    // Fills each list in the map with the range rows whose playback_id equals that list's key; the
    // lists are changed in place and nothing is returned. Callers must put one list per playback
    // id in the map beforehand; keys without matching rows keep their lists as they were.
    private void loadRanges(final LongSparseArray<ArrayList<Range>> _track) {
        // With no keys there is nothing to match, so no query is run.
        if (_track.isEmpty()) {
            return;
        }

        // Query the keys in chunks of at most 999 bound parameters
        if (_track.size() > 999) {
            // Example: 2500 keys split into chunks of 999, 999 and 502, the last sent by the call
            // after the loop. Chunk maps hold the same list objects as _track, so ranges added
            // through a chunk land in the caller's lists.
            LongSparseArray<ArrayList<Range>> _chunkedTrack = new LongSparseArray<ArrayList<Range>>(999);
            int _tmpIndexInChunk = 0;

            final int __size = _track.size();
            for (int i = 0; i < __size; i++) {
                _chunkedTrack.put(_track.keyAt(i), _track.valueAt(i));
                _tmpIndexInChunk++;
                // SQLite's default limit on bound parameters per statement is 999, so a chunk is
                // queried as soon as it reaches that many keys.
                if (_tmpIndexInChunk == 999) {
                    loadRanges(_chunkedTrack);
                    // A fresh map starts the next chunk; the lists the old one held still belong
                    // to _track.
                    _chunkedTrack = new LongSparseArray<ArrayList<Range>>(999);
                    _tmpIndexInChunk = 0;
                }
            }
            // Sends the last partial chunk; when the size is an exact multiple of 999 the counter
            // is 0 here and nothing extra is queried.
            if (_tmpIndexInChunk > 0) {
                loadRanges(_chunkedTrack);
            }
            // Returns so the oversized map is never queried in one statement.
            return;
        }

        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `playback_id`,`start`,`id`,`end` FROM `range` WHERE `playback_id` IN (");
        final int _inputSize = _track.size();
        // Appends one placeholder per key, comma separated, so the IN list matches the number of
        // bound values.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _track.size(); i++) {
            // Keys are bound in the map's index order starting at parameter 1.
            _stmt.bindLong(_argIndex, _track.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "playback_id");
            // If the result has no playback_id column, no row can be matched to a list, so the
            // lists are left as they were.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows are matched to lists by playback_id; a row whose key is not in this map is
                // skipped.
                final ArrayList<Range> _tmpCollection = _track.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpCollection != null) {
                    final long _tmpId;
                    // Columns are read by position in the SELECT order: 0 playback_id, 1 start, 2
                    // id, 3 end. The first two go to the Range constructor, and id and end are set
                    // afterwards.
                    _tmpId = _cursor.getLong(0);
                    final double _tmp_start;
                    _tmp_start = _cursor.getDouble(1);
                    final Range _item = new Range(_tmpId, _tmp_start);
                    final long _tmp_id;
                    _tmp_id = _cursor.getLong(2);
                    _item.setId(_tmp_id);
                    final double _tmp_end;
                    _tmp_end = _cursor.getDouble(3);
                    _item.setEnd(_tmp_end);
                    _tmpCollection.add(_item);
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            _cursor.close();
        }
    }

    // Reports no extra converter classes for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteByIds(final List<Long> pPlaybackIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM playback WHERE id IN (");
        final int _inputSize = pPlaybackIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : pPlaybackIds) {
            // A null element is bound as NULL, and id = NULL is never true in SQL, so that slot
            // removes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction; only the execution is
        // wrapped, so a failure is rolled back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<Playback> pInsert) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(pInsert);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Playback getById(final long pPlaybackId) {
        final String _sql = "SELECT * FROM playback WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pPlaybackId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indices are looked up by name once, before reading, and a missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            Playback _result = null;
            // Only the first row, if any, is read; with no rows _result stays null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpTrackId;
                if (_cursor.isNull(_cursorIndexOfTrackId)) {
                    _tmpTrackId = null;
                } else {
                    _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                }
                final String _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                // The constructor takes the four text columns; id and the two times are set
                // afterwards through setters.
                _result = new Playback(_tmpUserId, _tmpTrackId, _tmpFormat, _tmpSource);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp_startedAt;
                if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                    _tmp_startedAt = null;
                } else {
                    _tmp_startedAt = _cursor.getString(_cursorIndexOfStartedAt);
                }
                // A NULL started_at reaches parse as null; ended_at below is handled the same way.
                _result.setStartedAt(converters.parse(_tmp_startedAt));
                final String _tmp_endedAt;
                if (_cursor.isNull(_cursorIndexOfEndedAt)) {
                    _tmp_endedAt = null;
                } else {
                    _tmp_endedAt = _cursor.getString(_cursorIndexOfEndedAt);
                }
                _result.setEndedAt(converters.parse(_tmp_endedAt));
            }
            return _result;
        } finally {
            // Cursor and statement are both released on every path, including when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final Playback pInsert) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(pInsert);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final Playback pUpdate) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(pUpdate);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<PlaybackEntity>> getByUserId(final String pUserId) {
        final String _sql = "SELECT * FROM playback WHERE user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null user id binds NULL, and user_id = NULL matches no row, so the Single then emits
        // an empty list.
        if (pUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pUserId);
        }
        // The statement is bound here but queried inside call, and is released only when the
        // callable object is finalized.
        return RxRoom.createSingle(new Callable<List<PlaybackEntity>>() {
            @Override
            @SuppressWarnings(value = {"unchecked", "deprecation"})
            public List<PlaybackEntity> call() throws Exception {
                // The playback query and the range queries in loadRanges run in one transaction,
                // so both read the same state of the tables.
                PlaybackDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(PlaybackDaoImpl.this.database, _statement, true, null);
                    try {
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
                        final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
                        final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
                        // Maps each playback id to the list that loadRanges fills and the second
                        // pass attaches.
                        final LongSparseArray<ArrayList<Range>> _collectionMapPlaybackRange = new LongSparseArray<ArrayList<Range>>();
                        // First pass collects ids only; a repeated id reuses the list already in
                        // the map, so each id gets exactly one list.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<Range> _tmpCollection = _collectionMapPlaybackRange.get(_tmpKey);
                            if (_tmpCollection == null) {
                                _tmpCollection = new ArrayList<Range>();
                                _collectionMapPlaybackRange.put(_tmpKey, _tmpCollection);
                            }
                        }
                        // Rewinds to before the first row, so the second pass starts again at row
                        // one.
                        _cursor.moveToPosition(-1);
                        // Ranges are loaded after all ids are known, with one query per 999 ids
                        // instead of one per playback.
                        loadRanges(_collectionMapPlaybackRange);
                        // The list is sized to the row count, since the second pass adds one
                        // entity per row.
                        final List<PlaybackEntity> _result = new ArrayList<PlaybackEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PlaybackEntity _item_1;
                            final String _tmpUserId;

                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            final String _tmpTrackId;

                            if (_cursor.isNull(_cursorIndexOfTrackId)) {
                                _tmpTrackId = null;
                            } else {
                                _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                            }
                            final String _tmpFormat;

                            if (_cursor.isNull(_cursorIndexOfFormat)) {
                                _tmpFormat = null;
                            } else {
                                _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                            }
                            final String _tmpSource;

                            if (_cursor.isNull(_cursorIndexOfSource)) {
                                _tmpSource = null;
                            } else {
                                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                            }
                            final Playback _tmpMetadata;
                            _tmpMetadata = new Playback(_tmpUserId, _tmpTrackId, _tmpFormat, _tmpSource);
                            final long _tmpId;

                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _tmpMetadata.setId(_tmpId);
                            final String _tmp_startedAt;
                            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                                _tmp_startedAt = null;
                            } else {
                                _tmp_startedAt = _cursor.getString(_cursorIndexOfStartedAt);
                            }
                            _tmpMetadata.setStartedAt(converters.parse(_tmp_startedAt));
                            final String _tmp_endedAt;
                            if (_cursor.isNull(_cursorIndexOfEndedAt)) {
                                _tmp_endedAt = null;
                            } else {
                                _tmp_endedAt = _cursor.getString(_cursorIndexOfEndedAt);
                            }
                            _tmpMetadata.setEndedAt(converters.parse(_tmp_endedAt));
                            ArrayList<Range> _tmpRangesCollection;
                            final long _tmpKey_1;
                            // The id is read again to find the list filled for this row.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpRangesCollection = _collectionMapPlaybackRange.get(_tmpKey_1);
                            // Every id was put in the map in the first pass, so the lookup finds a
                            // list; the empty fallback only keeps the value non-null.
                            if (_tmpRangesCollection == null) {
                                _tmpRangesCollection = new ArrayList<Range>();
                            }
                            // Each entity gets the Playback as metadata and its range list through
                            // setSources.
                            _item_1 = new PlaybackEntity();
                            _item_1.metadata = _tmpMetadata;
                            _item_1.setSources(_tmpRangesCollection);
                            _result.add(_item_1);
                        }
                        // Marking success before returning lets endTransaction commit; an
                        // exception skips it and the transaction is rolled back.
                        PlaybackDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    PlaybackDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Releases the statement held for this Single once the callable object is
                // finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<Playback>> getAll() {
        final String _sql = "SELECT * FROM playback";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Playback>>() {
            @Override
            public List<Playback> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
                    final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
                    final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
                    // Rows are mapped with the same null handling and setter order as getById, one
                    // Playback per row.
                    final List<Playback> _result = new ArrayList<Playback>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Playback _item;
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpTrackId;
                        if (_cursor.isNull(_cursorIndexOfTrackId)) {
                            _tmpTrackId = null;
                        } else {
                            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                        }
                        final String _tmpFormat;
                        if (_cursor.isNull(_cursorIndexOfFormat)) {
                            _tmpFormat = null;
                        } else {
                            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        _item = new Playback(_tmpUserId, _tmpTrackId, _tmpFormat, _tmpSource);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmp_startedAt;
                        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                            _tmp_startedAt = null;
                        } else {
                            _tmp_startedAt = _cursor.getString(_cursorIndexOfStartedAt);
                        }
                        _item.setStartedAt(converters.parse(_tmp_startedAt));
                        final String _tmp_endedAt;
                        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
                            _tmp_endedAt = null;
                        } else {
                            _tmp_endedAt = _cursor.getString(_cursorIndexOfEndedAt);
                        }
                        _item.setEndedAt(converters.parse(_tmp_endedAt));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether the loop finishes or throws; the statement is
                    // released separately in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
