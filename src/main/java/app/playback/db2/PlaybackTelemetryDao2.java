/*
 * Stores playback telemetry events in SQLite through Room and reads them back together with an
 * optional source record. Two insertion adapters write the rows. One flattens an event's nested
 * payload (user, subscription, plan, client, content, chapter) into a single wide row. The other
 * writes a source row tied to the event's localId. getAllEvents scans the event rows twice and
 * calls loadSources between the passes, which fetches every matching source in batched IN queries
 * before the nested objects are rebuilt. Every method that touches the database runs inside a
 * transaction ended in a finally block, so an exception rolls the work back.
 */
package app.playback.db2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.playback.convert.IsoDateFormatter;
import app.playback.convert.PlaybackAccessTypeConverter;
import app.playback.convert.PlaybackEndedReasonConverter;
import app.playback.convert.PlaybackProgressedStatusConverter;
import app.playback.convert.TelemetryPlaybackTypeConverter;
import app.playback.convert.VideoContentTypeConverter;

import app.playback.db.PlaybackTelemetryEventWithRelation;

import app.playback.model.PlayableItem;

import app.playback.model2.ClientData;
import app.playback.model2.ContentData;
import app.playback.model2.PlanData;
import app.playback.model2.PlaybackChapter;
import app.playback.model2.PlaybackSourceData;
import app.playback.model2.PlaybackTelemetryEntity;
import app.playback.model2.PlaybackTelemetryEventData;
import app.playback.model2.SubscriptionData;
import app.playback.model2.TelemetrySourceEntity;
import app.playback.model2.UserData;

import app.event.PlaybackEvent;

import app.telemetry.enums.PlayState;
import app.telemetry.enums.StopReason;
import app.telemetry.enums.StreamType;
import app.telemetry.enums.VideoEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The converter fields are used in both directions: toName and format when binding inserts,
 * fromName and parse when reading rows. The text they write is therefore the text they must later
 * read back.
 */
public final class PlaybackTelemetryDao2 implements PlaybackTelemetryDao {
    private final RoomDatabase database;

    /**
     * Reused for every event insert; its statement binds all 32 placeholders on each call.
     */
    private final EntityInsertionAdapter<PlaybackTelemetryEntity> eventInsertionAdapter;

    /**
     * Inserts the one source row linked to an event through playbackEventId.
     */
    private final EntityInsertionAdapter<TelemetrySourceEntity> sourceInsertionAdapter;

    /**
     * Turns event times into stored text and back; this stored text is also what ORDER BY time in
     * getAllEvents compares.
     */
    private final IsoDateFormatter dateConverter = new IsoDateFormatter();

    private final TelemetryPlaybackTypeConverter eventTypeConverter = new TelemetryPlaybackTypeConverter();

    private final PlaybackAccessTypeConverter accessTypeConverter = new PlaybackAccessTypeConverter();

    private final PlaybackEndedReasonConverter reasonConverter = new PlaybackEndedReasonConverter();

    private final PlaybackProgressedStatusConverter progressStatusConverter = new PlaybackProgressedStatusConverter();

    private final VideoContentTypeConverter videoTypeConverter = new VideoContentTypeConverter();

    /**
     * Compiled once and handed out through acquire and release, so deleteAll reuses a single
     * prepared statement across calls.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    public PlaybackTelemetryDao2(RoomDatabase db) {
        database = db;
        // Bind indexes must follow the 32 column names in createQuery: 1 is localId, 2 to 5 the
        // event header, 6 to 15 payload scalars, 16 to 19 user and subscription, 20 to 22 client,
        // 23 to 25 content, and 26 to 32 chapter.
        eventInsertionAdapter = new EntityInsertionAdapter<PlaybackTelemetryEntity>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites any row with a clashing key. nullif(?, 0) turns a localId
                // of 0 into NULL, so a new entity gets its key from the table instead of storing
                // 0.
                return "INSERT OR REPLACE INTO `playback_telemetry_events` (`localId`,`id`,`time`,`type`,`serverRejected`,`playbackId`,`accessType`,`duration`,`maxTimestamp`,`currentTimestamp`,`progress`,`reason`,`startTimestamp`,`endTimestamp`,`progressStatus`,`user_id`,`user_subscription_id`,`user_subscription_status`,`user_subscription_subscriptionPlan_id`,`client_version`,`client_name`,`client_platform`,`releaseId`,`productId`,`videoType`,`chapter_title`,`chapter_marker`,`chapter_id`,`chapter_duration`,`chapter_maxTimestamp`,`chapter_currentTimestamp`,`chapter_progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaybackTelemetryEntity value) {
                // Bound unconditionally; a value of 0 reaches the nullif in the SQL.
                stmt.bindLong(1, value.getLocalId());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                // Whatever text the formatter returns is stored; a null result becomes a NULL
                // column.
                String date = dateConverter.format(value.getTime());
                if (date == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, date);
                }
                // Enum-like values are stored by name, so fromName in getAllEvents must accept
                // every name toName can produce here.
                String eventType = eventTypeConverter.toName(value.getType());
                if (eventType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, eventType);
                }
                // Stored as 1 or 0; getAllEvents both filters on this column and reads any
                // non-zero value as true.
                stmt.bindLong(5, (long) (value.getServerRejected() ? 1 : 0));
                // With no payload, the final else branch binds NULL to every column from 6 to 32.
                PlaybackTelemetryEventData payload = value.getData();
                if (payload != null) {
                    if (payload.getPlaybackId() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, payload.getPlaybackId());
                    }
                    String accessType = accessTypeConverter.toName(payload.getAccessType());
                    if (accessType == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, accessType);
                    }
                    // Nullable numbers are bound only when present, because passing a null Double
                    // to bindDouble would unbox it and throw.
                    if (payload.getDuration() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindDouble(8, payload.getDuration());
                    }
                    if (payload.getMaxTimestamp() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindDouble(9, payload.getMaxTimestamp());
                    }
                    if (payload.getCurrentTimestamp() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindDouble(10, payload.getCurrentTimestamp());
                    }
                    if (payload.getProgress() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindDouble(11, payload.getProgress());
                    }
                    String endingReason = reasonConverter.toName(payload.getReason());
                    if (endingReason == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, endingReason);
                    }
                    if (payload.getStartTimestamp() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, payload.getStartTimestamp());
                    }
                    if (payload.getEndTimestamp() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindDouble(14, payload.getEndTimestamp());
                    }
                    String status = progressStatusConverter.toName(payload.getStatus());
                    if (status == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, status);
                    }
                    // Each missing nested object binds NULL for every column it would have filled,
                    // so all placeholders from 16 to 19 get a value on every call.
                    UserData user = payload.getUser();
                    if (user != null) {
                        if (user.getId() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, user.getId());
                        }
                        SubscriptionData subscription = user.getSubscription();
                        if (subscription != null) {
                            if (subscription.getId() == null) {
                                stmt.bindNull(17);
                            } else {
                                stmt.bindString(17, subscription.getId());
                            }
                            if (subscription.getStatus() == null) {
                                stmt.bindNull(18);
                            } else {
                                stmt.bindString(18, subscription.getStatus());
                            }
                            // A missing plan nulls only column 19; the subscription's own id and
                            // status are still bound.
                            PlanData subscriptionPlan = subscription.getPlan();
                            if (subscriptionPlan != null) {
                                String planId = subscriptionPlan.getId();
                                if (planId == null) {
                                    stmt.bindNull(19);
                                } else {
                                    stmt.bindString(19, planId);
                                }
                            } else {
                                stmt.bindNull(19);
                            }
                        } else {
                            stmt.bindNull(17);
                            stmt.bindNull(18);
                            stmt.bindNull(19);
                        }
                    } else {
                        stmt.bindNull(16);
                        stmt.bindNull(17);
                        stmt.bindNull(18);
                        stmt.bindNull(19);
                    }
                    // A null client stores three NULLs. getAllEvents always rebuilds a ClientData,
                    // though, so after a round trip the client is non-null with null fields.
                    ClientData client = payload.getClient();
                    if (client != null) {
                        String version = client.getVersion();
                        if (version == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindString(20, version);
                        }
                        if (client.getName() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindString(21, client.getName());
                        }
                        if (client.getPlatform() == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindString(22, client.getPlatform());
                        }
                    } else {
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                        stmt.bindNull(22);
                    }
                    // Same round-trip rule as for the client: a null content comes back as a
                    // ContentData built from NULL columns.
                    ContentData content = payload.getContent();
                    if (content != null) {
                        String releaseId = content.getReleaseId();
                        if (releaseId == null) {
                            stmt.bindNull(23);
                        } else {
                            stmt.bindString(23, releaseId);
                        }
                        String productId = content.getProductId();
                        if (productId == null) {
                            stmt.bindNull(24);
                        } else {
                            stmt.bindString(24, productId);
                        }
                        StreamType videoType = content.getVideoType();
                        String videoTypeName = videoTypeConverter.toName(videoType);
                        if (videoTypeName == null) {
                            stmt.bindNull(25);
                        } else {
                            stmt.bindString(25, videoTypeName);
                        }
                    } else {
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                    }
                    PlaybackChapter chapter = payload.getChapter();
                    if (chapter != null) {
                        String title = chapter.getTitle();
                        if (title == null) {
                            stmt.bindNull(26);
                        } else {
                            stmt.bindString(26, title);
                        }
                        Double marker = chapter.getMarker();
                        if (marker == null) {
                            stmt.bindNull(27);
                        } else {
                            stmt.bindDouble(27, marker);
                        }
                        String chapterId = chapter.getId();
                        if (chapterId == null) {
                            stmt.bindNull(28);
                        } else {
                            stmt.bindString(28, chapterId);
                        }
                        Double chapterDuration = chapter.getDuration();
                        if (chapterDuration == null) {
                            stmt.bindNull(29);
                        } else {
                            stmt.bindDouble(29, chapterDuration);
                        }
                        Double chapterMaxTimestamp = chapter.getMaxTimestamp();
                        if (chapterMaxTimestamp == null) {
                            stmt.bindNull(30);
                        } else {
                            stmt.bindDouble(30, chapterMaxTimestamp);
                        }
                        Double chapterCurrentTimestamp = chapter.getCurrentTimestamp();
                        if (chapterCurrentTimestamp == null) {
                            stmt.bindNull(31);
                        } else {
                            stmt.bindDouble(31, chapterCurrentTimestamp);
                        }
                        Double chapterProgress = chapter.getProgress();
                        if (chapterProgress == null) {
                            stmt.bindNull(32);
                            // Column 32 is the last placeholder, so returning here skips nothing
                            // but the outer else branches.
                            return;
                        } else {
                            stmt.bindDouble(32, chapterProgress);
                            return;
                        }
                    } else {
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                        stmt.bindNull(28);
                        stmt.bindNull(29);
                        stmt.bindNull(30);
                        stmt.bindNull(31);
                        stmt.bindNull(32);
                    }
                } else {
                    // On read, a row stored this way yields a null user and chapter but non-null
                    // client and content objects.
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                }
            }
        };
        // Writes one source row per event; column 1 holds the event's localId, which is the key
        // loadSources matches on.
        sourceInsertionAdapter = new EntityInsertionAdapter<TelemetrySourceEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets a source id of 0 be assigned by the table, and OR REPLACE
                // overwrites a row whose key clashes.
                return "INSERT OR REPLACE INTO `playback_telemetry_source` (`playbackEventId`,`id`,`page`,`section`,`releaseId`,`artistId`) VALUES (?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TelemetrySourceEntity value) {
                stmt.bindLong(1, value.getPlaybackEventId());
                stmt.bindLong(2, value.getId());
                // A present source returns from inside this block. Only a null source falls
                // through to the four NULL binds for page, section, releaseId and artistId below.
                PlaybackSourceData source = value.getSource();
                if (source != null) {
                    String page = source.getPage();
                    if (page == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, page);
                    }
                    String section = source.getSection();
                    if (section == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, section);
                    }
                    String releaseId = source.getReleaseId();
                    if (releaseId == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, releaseId);
                    }
                    String artistId = source.getArtistId();
                    if (artistId == null) {
                        stmt.bindNull(6);
                        return;
                    } else {
                        stmt.bindString(6, artistId);
                        return;
                    }
                }
                stmt.bindNull(3);
                stmt.bindNull(4);
                stmt.bindNull(5);
                stmt.bindNull(6);
            }
        };
        // Removes every event row in one statement and names no other table.
        deleteAllQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM playback_telemetry_events";
            }
        };
    }

    @Override
    public void insertSourceEntity(TelemetrySourceEntity event) {
        // Room guard that fails fast if this blocking call is made from inside a suspending
        // (coroutine) transaction.
        database.assertNotSuspendingTransaction();
        // Wrapping the single insert in a transaction lets it nest inside an outer one, such as
        // the transaction insertEvent opens, and commit or roll back with it.
        database.beginTransaction();
        try {
            sourceInsertionAdapter.insert(event);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(PlaybackTelemetryEntity event) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row. When OR REPLACE removes a clashing
            // row, this is the id of the row that replaced it.
            long _result = eventInsertionAdapter.insertAndReturnId(event);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByIds(List<String> ids) {
        database.assertNotSuspendingTransaction();
        // The placeholder count equals ids.size(); for example, three ids give WHERE id IN
        // (?,?,?). The loop below fills the placeholders 1-based in list order.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM playback_telemetry_events WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the SQL text changes with the list size; it is bound
        // before the transaction starts and executed inside it.
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String entityName : ids) {
            // A null entry binds NULL, and NULL never equals anything in an IN list, so it matches
            // no row.
            if (entityName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, entityName);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            // Matches on the id column, not localId, so rows whose id is NULL cannot be removed
            // this way.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Borrows the shared statement. The finally returns it after the transaction ends, even
        // when execution throws.
        SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void markServerRejected(List<String> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only sets the flag; the rows stay and move from the results of getAllEvents(false) to
        // those of getAllEvents(true).
        _stringBuilder.append("UPDATE playback_telemetry_events SET serverRejected = 1 ");
        _stringBuilder.append(" WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Same binding rule as deleteByIds: ids are bound in list order, and NULL entries match
        // nothing.
        for (String id : ids) {
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Takes a map keyed by event localId whose values start as null, and fills in the source row
     * for each key. Keys without a source row keep null. The same map is both input and output, so
     * callers read the results from it.
     */
    private void loadSources(final LongSparseArray<TelemetrySourceEntity> map) {
        // An empty map needs no query and is left as it is.
        if (map.isEmpty()) {
            return;
        } else if (map.size() > 999) {
            // Load in batches that stay within SQLite's bind parameter limit
            LongSparseArray<TelemetrySourceEntity> tmpMap = new LongSparseArray<>(999);
            // Walks the keys in order, copying them into chunks of up to 999 null-valued entries.
            // Each full chunk is loaded recursively and merged back. For example, 2500 keys run
            // three queries of 999, 999 and 502 keys.
            int frequency = map.size();
            int i = 0;
            int tmpIndex = 0;
            while (i < frequency) {
                long key = map.keyAt(i);
                tmpMap.put(key, null);
                i++;
                tmpIndex++;
                if (tmpIndex == 999) {
                    loadSources(tmpMap);
                    // putAll only replaces values for keys already in map, so its size and key
                    // order stay the same while the index loop continues.
                    map.putAll(tmpMap);
                    tmpMap = new LongSparseArray<>(999);
                    tmpIndex = 0;
                }
            }
            // Loads the last partial chunk, for example the final 502 of 2500 keys.
            if (tmpIndex > 0) {
                loadSources(tmpMap);
                map.putAll(tmpMap);
            }
            return;
        }
        // At most 999 keys reach this point, so a single IN query with one bound long per key is
        // enough.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `playbackEventId`,`id`,`page`,`section`,`releaseId`,`artistId` FROM `playback_telemetry_source` WHERE `playbackEventId` IN (");
        int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        // Arguments are the map keys in index order, bound 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i1 = 0; i1 < map.size(); i1++) {
            long _item = map.keyAt(i1);
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // false turns off DBUtil's optional cursor copy; the finally closes the cursor even if
        // reading a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "playbackEventId");
            // Without a playbackEventId column nothing can be matched, so every value in the map
            // stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order of the SELECT above, so changing that
            // list requires changing them too.
            final int _columnIndex = 0;
            final int _columnIndex2 = 1;
            final int _columnIndex3 = 2;
            final int _columnIndex4 = 3;
            final int _columnIndex5 = 4;
            final int _columnIndex6 = 5;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key is not in the map are skipped. If several source rows share one
                // event, each put replaces the previous one, so the last row read wins.
                if (map.containsKey(_tmpKey)) {
                    final long _tmpPlaybackEventId;
                    _tmpPlaybackEventId = _cursor.getLong(_columnIndex);
                    final String _tmpPage;
                    if (_cursor.isNull(_columnIndex3)) {
                        _tmpPage = null;
                    } else {
                        _tmpPage = _cursor.getString(_columnIndex3);
                    }
                    final String _tmpSection;
                    if (_cursor.isNull(_columnIndex4)) {
                        _tmpSection = null;
                    } else {
                        _tmpSection = _cursor.getString(_columnIndex4);
                    }
                    final String _tmpReleaseId;
                    if (_cursor.isNull(_columnIndex5)) {
                        _tmpReleaseId = null;
                    } else {
                        _tmpReleaseId = _cursor.getString(_columnIndex5);
                    }
                    final String _tmpArtistId;
                    if (_cursor.isNull(_columnIndex6)) {
                        _tmpArtistId = null;
                    } else {
                        _tmpArtistId = _cursor.getString(_columnIndex6);
                    }
                    final PlaybackSourceData _item_1;
                    _item_1 = new PlaybackSourceData(_tmpPage, _tmpSection, _tmpReleaseId, _tmpArtistId);
                    final TelemetrySourceEntity _tmpEntity;
                    _tmpEntity = new TelemetrySourceEntity(_tmpPlaybackEventId, _item_1);
                    // The source's own id is applied after construction, since the constructor
                    // takes only the event id and the source data.
                    _tmpEntity.setId(_cursor.getLong(_columnIndex2));
                    map.put(_tmpKey, _tmpEntity);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void insertEvent(PlaybackEvent event) {
        // Runs the interface's default insertEvent inside one transaction. Any DAO calls it makes
        // nest their own transactions inside this one, so they all commit or all roll back
        // together.
        database.beginTransaction();
        try {
            PlaybackTelemetryDao.DefaultImpls.insertEvent(this, event);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<PlaybackTelemetryEventWithRelation> getAllEvents(boolean onlyServerRejected) {
        // The flag selects exactly one group: true returns only rows with serverRejected = 1,
        // false only rows with 0, never both. Rows are ordered by the stored time text,
        // descending.
        final String _sql = "SELECT * FROM playback_telemetry_events WHERE serverRejected = ? ORDER BY time DESC ";
        // Acquired from Room's query pool with one argument slot and released in the inner
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, onlyServerRejected ? 1 : 0);
        database.assertNotSuspendingTransaction();
        // One transaction covers both the event query and the source query in loadSources, so both
        // read the same database state.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                // These lookups throw if a column is missing, unlike the lenient lookup in
                // loadSources, which just returns with nothing filled.
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfServerRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRejected");
                final int _cursorIndexOfPlaybackId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackId");
                final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfMaxTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTimestamp");
                final int _cursorIndexOfCurrentTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimestamp");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
                final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
                final int _cursorIndexOfProgressStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStatus");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                final int _cursorIndexOfUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_id");
                final int _cursorIndexOfUserSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_status");
                final int _cursorIndexOfUserSubscriptionPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_subscriptionPlan_id");
                final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "client_version");
                final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_name");
                final int _cursorIndexOfClientPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "client_platform");
                final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseId");
                final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
                final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_marker");
                final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
                final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_duration");
                final int _cursorIndexOfMaxTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_maxTimestamp");
                final int _cursorIndexOfCurrentTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_currentTimestamp");
                final int _cursorIndexOfProgress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_progress");
                // First pass: every event's localId is stored as a null-valued key, so loadSources
                // can fetch all sources with as few queries as possible.
                final LongSparseArray<TelemetrySourceEntity> _collectionEntityMap = new LongSparseArray<TelemetrySourceEntity>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfLocalId);
                    _collectionEntityMap.put(_tmpKey, null);
                }
                // Rewinds to before the first row so the second loop starts again at row 0.
                _cursor.moveToPosition(-1);
                loadSources(_collectionEntityMap);
                // Pre-sized to the row count; the list keeps the query's time order.
                final List<PlaybackTelemetryEventWithRelation> _result = new ArrayList<PlaybackTelemetryEventWithRelation>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final PlaybackTelemetryEntity _item;
                    final long _tmpLocalId;
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                    final String _tmpEventId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpEventId = null;
                    } else {
                        _tmpEventId = _cursor.getString(_cursorIndexOfId);
                    }
                    final Date _tmpEventTime;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfTime)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfTime);
                    }
                    _tmpEventTime = dateConverter.parse(_tmp);
                    final VideoEventType _tmpEventType;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpEventType = eventTypeConverter.fromName(_tmp_1);
                    final boolean _tmpServerRejected;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfServerRejected);
                    // Any non-zero value reads as rejected, matching the 1 or 0 the insert adapter
                    // writes.
                    _tmpServerRejected = _tmp_2 != 0;
                    final PlaybackTelemetryEventData _tmpPayload;
                    final String _tmpPlaybackId;
                    if (_cursor.isNull(_cursorIndexOfPlaybackId)) {
                        _tmpPlaybackId = null;
                    } else {
                        _tmpPlaybackId = _cursor.getString(_cursorIndexOfPlaybackId);
                    }
                    final PlayableItem.AccessTier _tmpAccessType;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfAccessType)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfAccessType);
                    }
                    _tmpAccessType = accessTypeConverter.fromName(_tmp_3);
                    final Double _tmpDuration;
                    if (_cursor.isNull(_cursorIndexOfDuration)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                    }
                    final Double _tmpMaxTimestamp;
                    if (_cursor.isNull(_cursorIndexOfMaxTimestamp)) {
                        _tmpMaxTimestamp = null;
                    } else {
                        _tmpMaxTimestamp = _cursor.getDouble(_cursorIndexOfMaxTimestamp);
                    }
                    final Double _tmpCurrentTimestamp;
                    if (_cursor.isNull(_cursorIndexOfCurrentTimestamp)) {
                        _tmpCurrentTimestamp = null;
                    } else {
                        _tmpCurrentTimestamp = _cursor.getDouble(_cursorIndexOfCurrentTimestamp);
                    }
                    final Double _tmpProgress;
                    if (_cursor.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                    }
                    final StopReason _tmpReason;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfReason)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfReason);
                    }
                    _tmpReason = reasonConverter.fromName(_tmp_4);
                    final Double _tmpStartTimestamp;
                    if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                        _tmpStartTimestamp = null;
                    } else {
                        _tmpStartTimestamp = _cursor.getDouble(_cursorIndexOfStartTimestamp);
                    }
                    final Double _tmpEndTimestamp;
                    if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                        _tmpEndTimestamp = null;
                    } else {
                        _tmpEndTimestamp = _cursor.getDouble(_cursorIndexOfEndTimestamp);
                    }
                    final PlayState _tmpStatus;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfProgressStatus)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfProgressStatus);
                    }
                    _tmpStatus = progressStatusConverter.fromName(_tmp_5);
                    final UserData _tmpUser;
                    // The user is rebuilt only if at least one of its four columns is set. Since
                    // the insert adapter writes four NULLs for a missing user, a user whose fields
                    // were all null also comes back as null.
                    if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserSubscriptionId) && _cursor.isNull(_cursorIndexOfUserSubscriptionStatus) && _cursor.isNull(_cursorIndexOfUserSubscriptionPlanId)) {
                        _tmpUser = null;
                    } else {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final SubscriptionData _tmpSubscription;
                        // Same rule one level down for the subscription's three columns: a stored
                        // subscription with all fields null is read back as null.
                        if (_cursor.isNull(_cursorIndexOfUserSubscriptionId) && _cursor.isNull(_cursorIndexOfUserSubscriptionStatus) && _cursor.isNull(_cursorIndexOfUserSubscriptionPlanId)) {
                            _tmpSubscription = null;
                        } else {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfUserSubscriptionId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfUserSubscriptionId);
                            }
                            final String _tmpStatus_1;
                            if (_cursor.isNull(_cursorIndexOfUserSubscriptionStatus)) {
                                _tmpStatus_1 = null;
                            } else {
                                _tmpStatus_1 = _cursor.getString(_cursorIndexOfUserSubscriptionStatus);
                            }
                            final PlanData _tmpPlan;
                            // A plan exists only when its id column is non-NULL, so a plan stored
                            // with a null id is read back as no plan.
                            if (!_cursor.isNull(_cursorIndexOfUserSubscriptionPlanId)) {
                                final String _tmpId_2;
                                if (_cursor.isNull(_cursorIndexOfUserSubscriptionPlanId)) {
                                    _tmpId_2 = null;
                                } else {
                                    _tmpId_2 = _cursor.getString(_cursorIndexOfUserSubscriptionPlanId);
                                }
                                _tmpPlan = new PlanData(_tmpId_2);
                            } else {
                                _tmpPlan = null;
                            }
                            _tmpSubscription = new SubscriptionData(_tmpId_1, _tmpStatus_1, _tmpPlan);
                        }
                        _tmpUser = new UserData(_tmpId, _tmpSubscription);
                    }
                    final ClientData _tmpClient;
                    final String _tmpVersion;
                    if (_cursor.isNull(_cursorIndexOfClientVersion)) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getString(_cursorIndexOfClientVersion);
                    }
                    // The client is always built, even when all three columns are NULL, so events
                    // saved without a client return one with null fields.
                    _tmpClient = new ClientData(_tmpVersion);
                    _tmpClient.setName((_cursor.isNull(_cursorIndexOfClientName) ? null : _cursor.getString(_cursorIndexOfClientName)));
                    _tmpClient.setPlatform((_cursor.isNull(_cursorIndexOfClientPlatform) ? null : _cursor.getString(_cursorIndexOfClientPlatform)));
                    final ContentData _tmpContent;
                    final String _tmpReleaseId;
                    if (_cursor.isNull(_cursorIndexOfReleaseId)) {
                        _tmpReleaseId = null;
                    } else {
                        _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
                    }
                    final String _tmpProductId;
                    if (_cursor.isNull(_cursorIndexOfProductId)) {
                        _tmpProductId = null;
                    } else {
                        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                    }
                    final StreamType _tmpVideoType;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfVideoType)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfVideoType);
                    }
                    _tmpVideoType = videoTypeConverter.fromName(_tmp_6);
                    // Content is likewise always built, and the video type is whatever fromName
                    // returns for the stored text or for null.
                    _tmpContent = new ContentData(_tmpReleaseId, _tmpProductId, _tmpVideoType);
                    final PlaybackChapter _tmpChapter;
                    // The chapter is null only when all seven chapter columns are NULL; any single
                    // set value rebuilds it, with the rest left null.
                    if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMarker) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfMaxTimestamp_1) && _cursor.isNull(_cursorIndexOfCurrentTimestamp_1) && _cursor.isNull(_cursorIndexOfProgress_1)) {
                        _tmpChapter = null;
                    } else {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final Double _tmpMarker;
                        if (_cursor.isNull(_cursorIndexOfMarker)) {
                            _tmpMarker = null;
                        } else {
                            _tmpMarker = _cursor.getDouble(_cursorIndexOfMarker);
                        }
                        final String _tmpId_3;
                        if (_cursor.isNull(_cursorIndexOfId_1)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = _cursor.getString(_cursorIndexOfId_1);
                        }
                        final Double _tmpDuration_1;
                        if (_cursor.isNull(_cursorIndexOfDuration_1)) {
                            _tmpDuration_1 = null;
                        } else {
                            _tmpDuration_1 = _cursor.getDouble(_cursorIndexOfDuration_1);
                        }
                        final Double _tmpMaxTimestamp_1;
                        if (_cursor.isNull(_cursorIndexOfMaxTimestamp_1)) {
                            _tmpMaxTimestamp_1 = null;
                        } else {
                            _tmpMaxTimestamp_1 = _cursor.getDouble(_cursorIndexOfMaxTimestamp_1);
                        }
                        final Double _tmpCurrentTimestamp_1;
                        if (_cursor.isNull(_cursorIndexOfCurrentTimestamp_1)) {
                            _tmpCurrentTimestamp_1 = null;
                        } else {
                            _tmpCurrentTimestamp_1 = _cursor.getDouble(_cursorIndexOfCurrentTimestamp_1);
                        }
                        final Double _tmpProgress_1;
                        if (_cursor.isNull(_cursorIndexOfProgress_1)) {
                            _tmpProgress_1 = null;
                        } else {
                            _tmpProgress_1 = _cursor.getDouble(_cursorIndexOfProgress_1);
                        }
                        _tmpChapter = new PlaybackChapter(_tmpTitle, _tmpMarker, _tmpId_3, _tmpDuration_1, _tmpMaxTimestamp_1, _tmpCurrentTimestamp_1, _tmpProgress_1);
                    }
                    _tmpPayload = new PlaybackTelemetryEventData(_tmpPlaybackId, _tmpUser, _tmpClient, _tmpContent, _tmpAccessType, _tmpDuration, _tmpMaxTimestamp, _tmpCurrentTimestamp, _tmpProgress, _tmpReason, _tmpChapter, _tmpStartTimestamp, _tmpEndTimestamp, _tmpStatus);
                    _item = new PlaybackTelemetryEntity(_tmpLocalId, _tmpEventId, _tmpEventTime, _tmpEventType, _tmpServerRejected, _tmpPayload);
                    // Looks up the source filled in by loadSources; events without a source row
                    // get null here.
                    final TelemetrySourceEntity _tmpSourceEntity = _collectionEntityMap.get(_cursor.getLong(_cursorIndexOfLocalId));
                    final PlaybackTelemetryEventWithRelation _tmpEventWithSource = new PlaybackTelemetryEventWithRelation(_item, _tmpSourceEntity);
                    _result.add(_tmpEventWithSource);
                }
                // The work only reads, but marking success keeps an enclosing transaction from
                // being treated as failed when this one ends.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Returns the pooled query object to Room; it must not be used after this.
                _statement.release();
            }
        } finally {
            // Runs last, after the cursor is closed. If anything above threw, the transaction ends
            // without success and rolls back.
            database.endTransaction();
        }
    }

    /**
     * Reports no converter classes for the database to supply; every converter this DAO uses is
     * created as a field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
