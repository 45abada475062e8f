/*
 * Stores shows in `shows`, links them to users through `user_show`, and reads each show's tracks
 * through the `show_track` junction, all on top of a Room database. Writes use insertion and
 * update adapters and two shared delete statements built once in the constructor. Those adapters
 * bind every DBShow field, converting Dates, the notes list and nullable Booleans along the way.
 * Reads walk the shows cursor twice: the first pass collects container ids, a batched track lookup
 * fills one list per id, and the second pass builds each DBShowWithTracks. The multi-step
 * operations (upsert, deleteShow, deleteShowsAndTracks and the business-model getters) run the
 * ShowDao default bodies inside Room's withTransaction, with this object as the DAO those bodies
 * act on. Each suspend method hands its work to CoroutinesRoom.execute or withTransaction and
 * returns the coroutine result object.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.BusinessModelConverter;
import converter.DateConverter;
import converter.OfflineStateConverter;
import converter.StringListConverter;
import converter.TimestampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.db.model.DBShow;
import app.db.model.DBShowWithTracks;
import app.db.model.DBShowWithTracksWithBusinessModel;
import app.db.model.DBTrack;
import app.db.model.DBTrackWithBusinessModel;
import app.db.model.OfflineState;
import app.db.model.UserShowCrossRef;
import app.db.model.PlaylistAccess;

/**
 * Holds one RoomDatabase plus the adapters and statements prepared from it, and keeps no other
 * state. All per-call data lives in local variables and in the statements' bindings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowDaoImpl implements ShowDao {
  // The database that every query, adapter, transaction and CoroutinesRoom.execute call in this
  // class runs against. Each adapter and shared statement below is tied to it in the constructor.
  private final RoomDatabase __db;

  // Inserts one user-to-show link row. Because its SQL uses OR IGNORE, inserting a link that
  // clashes with an existing key leaves the table unchanged instead of throwing.
  private final EntityInsertionAdapter<UserShowCrossRef> __insertionAdapterOfUserShowCrossRef;

  // Inserts full show rows with OR IGNORE, so it only ever adds new shows and never overwrites a
  // stored one.
  private final EntityInsertionAdapter<DBShow> __insertionAdapterOfDBShow;

  // Rewrites every column of a stored show, locating the row by container_id.
  private final EntityDeletionOrUpdateAdapter<DBShow> __updateAdapterOfDBShow;

  // Shared statement that deletes a user's business-model rows for tracks the user no longer
  // reaches through any playlist or show.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrackBusinessModelByUserID;

  // Shared statement that deletes exactly one user/show link.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserShow;

  // Builds every adapter and shared statement up front against the same database. They only hold
  // the SQL text returned by createQuery, which is compiled when a statement is first acquired.
  public ShowDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserShowCrossRef = new EntityInsertionAdapter<UserShowCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // The placeholders are filled by bind in column order: the user id at position 1, then the
        // container id at position 2.
        return "INSERT OR IGNORE INTO `user_show` (`user`,`container_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final UserShowCrossRef entity) {
        // Each nullable property is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getContainerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContainerId());
        }
      }
    };
    this.__insertionAdapterOfDBShow = new EntityInsertionAdapter<DBShow>(__db) {
      @Override
      protected String createQuery() {
        // The 25 placeholders follow the column list exactly, so bind below must fill positions 1
        // to 25 in the same order. Adding a column means changing the list here and every index
        // after it in bind.
        return "INSERT OR IGNORE INTO `shows` (`container_id`,`page_url`,`image_url`,`video_preview_url`,`title`,`prev_id`,`next_id`,`info`,`date`,`artist`,`is_preorder`,`start_date`,`end_date`,`venue_name`,`venue_city`,`venue_state`,`notes`,`artist_id`,`products`,`is_in_subscription_program`,`has_svod`,`released_year`,`is_album`,`coming_soon_start_date`,`date_created`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DBShow entity) {
        if (entity.getContainerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContainerId());
        }
        if (entity.getPageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPageUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getVideoPreviewUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVideoPreviewUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getPrevId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrevId());
        }
        if (entity.getNextId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNextId());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getInfo());
        }
        // Dates are stored as text produced by DateConverter.formatDate. A null result from the
        // converter is bound as NULL, so the column stays empty rather than holding some fallback
        // string.
        final String _tmp = DateConverter.INSTANCE.formatDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getArtist() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getArtist());
        }
        // Nullable Booleans become 1, 0 or NULL: true binds 1, false binds 0, and null binds NULL,
        // which keeps the third state instead of collapsing it to false.
        final Integer _tmp_1 = entity.isPreorder() == null ? null : (entity.isPreorder() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final String _tmp_2 = DateConverter.INSTANCE.formatDate(entity.getStartDate());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = DateConverter.INSTANCE.formatDate(entity.getEndDate());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVenueName());
        }
        if (entity.getVenueCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVenueCity());
        }
        if (entity.getVenueState() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getVenueState());
        }
        // The notes list is flattened into one string by StringListConverter.joinStrings and read
        // back later with splitStrings, so the two converters must agree on the format.
        final String _tmp_4 = StringListConverter.INSTANCE.joinStrings(entity.getNotes());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getArtistId());
        }
        if (entity.getProducts() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getProducts());
        }
        // Same three-state encoding as is_preorder; has_svod and is_album follow it as well.
        final Integer _tmp_5 = entity.isInSubscriptionProgram() == null ? null : (entity.isInSubscriptionProgram() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        final Integer _tmp_6 = entity.getHasSvod() == null ? null : (entity.getHasSvod() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        if (entity.getReleasedYear() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getReleasedYear());
        }
        final Integer _tmp_7 = entity.isAlbum() == null ? null : (entity.isAlbum() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_7);
        }
        // coming_soon_start_date uses the same DateConverter text format as date, start_date and
        // end_date, so all four can be parsed back by one converter.
        final String _tmp_8 = DateConverter.INSTANCE.formatDate(entity.getComingSoonStartDate());
        if (_tmp_8 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_8);
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getDateCreated());
        }
      }
    };
    this.__updateAdapterOfDBShow = new EntityDeletionOrUpdateAdapter<DBShow>(__db) {
      @Override
      protected String createQuery() {
        // SET covers all 25 columns, and a 26th placeholder supplies the WHERE key, so the row is
        // found by the entity's own container_id. OR IGNORE makes an update that would break a
        // constraint skip that row instead of throwing.
        return "UPDATE OR IGNORE `shows` SET `container_id` = ?,`page_url` = ?,`image_url` = ?,`video_preview_url` = ?,`title` = ?,`prev_id` = ?,`next_id` = ?,`info` = ?,`date` = ?,`artist` = ?,`is_preorder` = ?,`start_date` = ?,`end_date` = ?,`venue_name` = ?,`venue_city` = ?,`venue_state` = ?,`notes` = ?,`artist_id` = ?,`products` = ?,`is_in_subscription_program` = ?,`has_svod` = ?,`released_year` = ?,`is_album` = ?,`coming_soon_start_date` = ?,`date_created` = ? WHERE `container_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DBShow entity) {
        // Positions 1 to 25 bind exactly as in the insertion adapter; only position 26 is extra.
        if (entity.getContainerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContainerId());
        }
        if (entity.getPageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPageUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getVideoPreviewUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVideoPreviewUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getPrevId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrevId());
        }
        if (entity.getNextId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNextId());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getInfo());
        }
        final String _tmp = DateConverter.INSTANCE.formatDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getArtist() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getArtist());
        }
        final Integer _tmp_1 = entity.isPreorder() == null ? null : (entity.isPreorder() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final String _tmp_2 = DateConverter.INSTANCE.formatDate(entity.getStartDate());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = DateConverter.INSTANCE.formatDate(entity.getEndDate());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVenueName());
        }
        if (entity.getVenueCity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVenueCity());
        }
        if (entity.getVenueState() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getVenueState());
        }
        final String _tmp_4 = StringListConverter.INSTANCE.joinStrings(entity.getNotes());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getArtistId());
        }
        if (entity.getProducts() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getProducts());
        }
        final Integer _tmp_5 = entity.isInSubscriptionProgram() == null ? null : (entity.isInSubscriptionProgram() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        final Integer _tmp_6 = entity.getHasSvod() == null ? null : (entity.getHasSvod() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        if (entity.getReleasedYear() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getReleasedYear());
        }
        final Integer _tmp_7 = entity.isAlbum() == null ? null : (entity.isAlbum() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_7);
        }
        final String _tmp_8 = DateConverter.INSTANCE.formatDate(entity.getComingSoonStartDate());
        if (_tmp_8 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_8);
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getDateCreated());
        }
        // The key is bound a second time for the WHERE clause. Because the same value also goes
        // into SET, an update never changes a row's container_id.
        if (entity.getContainerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getContainerId());
        }
      }
    };
    // The subquery gathers every track id reachable by the user through
    // user_playlist→playlist_track→tracks and through user_show→show_track→tracks. UNION ALL keeps
    // duplicates, which makes no difference to NOT IN. The three ? placeholders are all the same
    // user id.
    this.__preparedStmtOfDeleteTrackBusinessModelByUserID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: the user has playlist P holding track A and show S holding track B. That user's
        // business-model rows for A and B stay, while a row for track C is deleted. Rows of other
        // users are untouched because of the outer user filter.
        final String _query = "\n"
                + "        DELETE FROM user_track_business_model WHERE track_id NOT IN\n"
                + "            (SELECT tracks.track_id FROM user_playlist\n"
                + "            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id \n"
                + "            INNER JOIN tracks ON playlist_track.track_id  = tracks.track_id  \n"
                + "            WHERE user_playlist.user = ?\n"
                + "            UNION ALL\n"
                + "            SELECT tracks.track_id FROM user_show \n"
                + "            INNER JOIN show_track ON user_show.container_id = show_track.container_id \n"
                + "            INNER JOIN tracks ON show_track.track_id  = tracks.track_id  \n"
                + "            WHERE user_show.user = ?) \n"
                + "        AND user = ?\n"
                + "        ";
        return _query;
      }
    };
    // Removes only the link between one user and one show. The shows row, its show_track rows and
    // other users' links remain.
    this.__preparedStmtOfDeleteUserShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_show WHERE container_id = ? AND user = ?";
        return _query;
      }
    };
  }

  // Fills each list in _map with the tracks joined to that container id through show_track.
  // Callers put one empty list per show into the map first. This method only appends to those
  // lists and never adds or removes keys, so the caller sees the results through the same list
  // objects.
  private void __fetchRelationshipsAsappDbModelDBTrack(
      final ArrayMap<String, ArrayList<DBTrack>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no shows there is nothing to look up, so no query is run and every list stays empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A single statement may bind at most MAX_BIND_PARAMETER_CNT values, so a larger map is split
    // into chunks of that size and each chunk goes through a recursive call. The chunk maps hold
    // the very same list objects as _map, so tracks added during the recursion land in the
    // caller's lists. Example: 2,000 keys with a cap of 999 give calls with 999, 999 and then 2
    // keys.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DBTrack>> _tmpInnerMap = new ArrayMap<String, ArrayList<DBTrack>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk is full it is flushed and a fresh map is started. _tmpIndex counts entries
        // in the current chunk, while _mapIndex walks the whole map.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsAsappDbModelDBTrack(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DBTrack>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the size is an exact multiple of the cap, _tmpIndex
      // is 0 here and no empty call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipsAsappDbModelDBTrack(_tmpInnerMap);
      }
      // The chunked calls have already done all the work, so the single-query path below must not
      // run as well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 18 track columns come first and the junction's container_id is appended last. That is
    // why the cursor indices below are fixed numbers from 0 to 18 rather than lookups by name.
    // Reordering this column list means renumbering them.
    _stringBuilder.append("SELECT `tracks`.`track_id` AS `track_id`,`tracks`.`title` AS `title`,`tracks`.`subtitle` AS `subtitle`,`tracks`.`duration` AS `duration`,`tracks`.`container_id` AS `container_id`,`tracks`.`image_url` AS `image_url`,`tracks`.`artist_name` AS `artist_name`,`tracks`.`artist_id` AS `artist_id`,`tracks`.`info` AS `info`,`tracks`.`summary` AS `summary`,`tracks`.`date_created` AS `date_created`,`tracks`.`venue_name` AS `venue_name`,`tracks`.`city` AS `city`,`tracks`.`state` AS `state`,`tracks`.`url` AS `url`,`tracks`.`container_title` AS `container_title`,`tracks`.`offline_state` AS `offline_state`,`tracks`.`is_hls` AS `is_hls`,_junction.`container_id` FROM `show_track` AS _junction INNER JOIN `tracks` ON (_junction.`track_id` = `tracks`.`track_id`) WHERE _junction.`container_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key. Example: three shows give IN (?,?,?) and _argCount 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at index 1. A null key binds NULL, which
    // IN never matches, so such a show gets no tracks.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No cancellation signal is passed and no transaction is opened here. The callers in this
    // class invoke this method from inside their own transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.container_id;
      final int _itemKeyIndex = 18;
      final int _cursorIndexOfTrackId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfSubtitle = 2;
      final int _cursorIndexOfDuration = 3;
      final int _cursorIndexOfContainerId = 4;
      final int _cursorIndexOfImageUrl = 5;
      final int _cursorIndexOfArtistName = 6;
      final int _cursorIndexOfArtistId = 7;
      final int _cursorIndexOfInfo = 8;
      final int _cursorIndexOfSummary = 9;
      final int _cursorIndexOfDateCreated = 10;
      final int _cursorIndexOfVenueName = 11;
      final int _cursorIndexOfCity = 12;
      final int _cursorIndexOfState = 13;
      final int _cursorIndexOfUrl = 14;
      final int _cursorIndexOfContainerTitle = 15;
      final int _cursorIndexOfOfflineState = 16;
      final int _cursorIndexOfIsHls = 17;
      while (_cursor.moveToNext()) {
        // Each row is matched back to its show's list through the junction column. The null check
        // skips a row whose key has no list in the map.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<DBTrack> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpTrackId;
          if (_cursor.isNull(_cursorIndexOfTrackId)) {
            _tmpTrackId = null;
          } else {
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          final Integer _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          }
          final Integer _tmpContainerId;
          if (_cursor.isNull(_cursorIndexOfContainerId)) {
            _tmpContainerId = null;
          } else {
            _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpArtistName;
          if (_cursor.isNull(_cursorIndexOfArtistName)) {
            _tmpArtistName = null;
          } else {
            _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
          }
          final String _tmpArtistId;
          if (_cursor.isNull(_cursorIndexOfArtistId)) {
            _tmpArtistId = null;
          } else {
            _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
          }
          final String _tmpInfo;
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSummary)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSummary);
          }
          final Date _tmpSummary;
          // The summary and date_created columns are read as text and turned into Dates by
          // TimestampConverter.fromTimestamp, which receives null when the column is NULL.
          _tmpSummary = TimestampConverter.INSTANCE.fromTimestamp(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDateCreated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDateCreated);
          }
          final Date _tmpDateCreated;
          _tmpDateCreated = TimestampConverter.INSTANCE.fromTimestamp(_tmp_1);
          final String _tmpVenueName;
          if (_cursor.isNull(_cursorIndexOfVenueName)) {
            _tmpVenueName = null;
          } else {
            _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpContainerTitle;
          if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
            _tmpContainerTitle = null;
          } else {
            _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
          }
          final Integer _tmpOfflineState;
          if (_cursor.isNull(_cursorIndexOfOfflineState)) {
            _tmpOfflineState = null;
          } else {
            _tmpOfflineState = _cursor.getInt(_cursorIndexOfOfflineState);
          }
          final OfflineState _tmpOfflineStateConverted;
          // The stored integer is mapped to an OfflineState by OfflineStateConverter.fromValue. A
          // NULL column passes null to the converter rather than a default number.
          _tmpOfflineStateConverted = OfflineStateConverter.INSTANCE.fromValue(_tmpOfflineState);
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsHls)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHls);
          }
          final Boolean _tmpIsHls;
          final Integer _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmp_2;
          }
          // Integer to Boolean: NULL stays null, 0 becomes false, and any other value, such as 1
          // or 2, becomes true.
          _tmpIsHls = _tmp_3 == null ? null : _tmp_3 != 0;
          // Tracks are appended in cursor order. The query has no ORDER BY, so the order within
          // one show's list is whatever order SQLite returns.
          _tmpRelation.add(new DBTrack(_tmpTrackId,_tmpTitle,_tmpSubtitle,_tmpDuration,_tmpContainerId,_tmpImageUrl,_tmpArtistName,_tmpArtistId,_tmpInfo,_tmpSummary,_tmpDateCreated,_tmpVenueName,_tmpCity,_tmpState,_tmpUrl,_tmpContainerTitle,_tmpOfflineStateConverted,_tmpIsHls));
        }
      }
    } finally {
      // The cursor is closed even when a conversion or constructor throws partway through the
      // loop.
      _cursor.close();
    }
  }

  // An empty list means no converter instances have to be handed to the database builder. The
  // converters used here are reached directly through their INSTANCE singletons.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // These private helpers forward to the ShowDao default bodies, passing this instance as the DAO.
  // The public overrides call them from inside withTransaction, so each default body runs within
  // that transaction. This helper backs deleteShow.
  private Object removeShowForUserInTransaction(final String showId, final String userId,
      final Continuation<? super Unit> continuation) {
    return ShowDao.DefaultImpls.deleteShow(ShowDaoImpl.this, showId, userId, continuation);
  }

  // Backs deleteShowsAndTracks; the list of container ids and the user id pass through unchanged.
  private Object removeShowsForUserInTransaction(final List<String> showIds, final String userId,
      final Continuation<? super Unit> continuation) {
    return ShowDao.DefaultImpls.deleteShowsAndTracks(ShowDaoImpl.this, showIds, userId, continuation);
  }

  // Backs getBusinessModelsByTrackIds. Note the argument order here is user first, then track ids.
  private Object getTrackBusinessModelsInTransaction(final String userId,
      final List<String> trackIds, final Continuation<? super Map<String, ? extends PlaylistAccess>> continuation) {
    return ShowDao.DefaultImpls.getBusinessModelsByTrackIds(ShowDaoImpl.this, userId, trackIds, continuation);
  }

  // Backs getShowWithBusinessModels; its showId is the containerId of the public method.
  private Object getUserShowInTransaction(final String showId, final String userId,
      final Continuation<? super DBShowWithTracksWithBusinessModel> continuation) {
    return ShowDao.DefaultImpls.getShowWithBusinessModels(ShowDaoImpl.this, showId, userId, continuation);
  }

  // Backs getShowsWithBusinessModels.
  private Object getUserShowsWithTracksInTransaction(final String userId,
      final Continuation<? super List<DBShowWithTracksWithBusinessModel>> continuation) {
    return ShowDao.DefaultImpls.getShowsWithBusinessModels(ShowDaoImpl.this, userId, continuation);
  }

  // Backs upsert.
  private Object insertShowForUserInTransaction(final DBShow dbShow, final String userId,
      final Continuation<? super Unit> continuation) {
    return ShowDao.DefaultImpls.upsert(ShowDaoImpl.this, dbShow, userId, continuation);
  }

  // Returns the show whose id is containerId, together with its tracks, but only if user_show
  // links that show to userId. In every other case the result is null.
  @Override
  public Object getShowWithTracks(final String containerId, final String userId,
      final Continuation<? super DBShowWithTracks> $completion) {
    // The subquery restricts the lookup to the user's own link row, so a show that exists but is
    // linked only to other users is not returned. Parameter 1 is the user and parameter 2 the
    // container id, which is the reverse of the method's argument order.
    final String _sql = "SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show \n        WHERE user = ? AND container_id = ?)";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable the way Room runs transactional work. The callable also opens its own
    // transaction, so the show row and its tracks are read from one consistent state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DBShowWithTracks>() {
      @Override
      public DBShowWithTracks call() throws Exception {
        __db.beginTransaction();
        try {
          final DBShowWithTracks _result;
          // true lets DBUtil.query hand back an in-memory copy of the cursor, which this method
          // walks twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name because SELECT * does not fix the order in
            // the SQL text. A missing column throws here, before any row is read.
            final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
            final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfVideoPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
            final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preorder");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
            final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
            final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfIsInSubscriptionProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_subscription_program");
            final int _cursorIndexOfHasSvod = CursorUtil.getColumnIndexOrThrow(_cursor, "has_svod");
            final int _cursorIndexOfReleasedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "released_year");
            final int _cursorIndexOfIsAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "is_album");
            final int _cursorIndexOfComingSoonStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon_start_date");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            // Maps each container id to the list its tracks will be added to. ArrayMap keeps each
            // key once, so rows sharing an id share one list.
            final ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap<String, ArrayList<DBTrack>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfContainerId);
              // A list is created only for a key seen for the first time, so a repeated id keeps
              // its existing list instead of getting a new one.
              if (_collectionTracks.get(_tmpKey) == null) {
                _collectionTracks.put(_tmpKey, new ArrayList<DBTrack>());
              }
            }
            // Puts the cursor back before the first row once all keys have been collected.
            _cursor.moveToPosition(-1);
            // Fills the lists in _collectionTracks in place, so the next step can take each show's
            // tracks by key.
            __fetchRelationshipsAsappDbModelDBTrack(_collectionTracks);
            // Only the first row is turned into a result; with no matching row the method returns
            // null.
            if (_cursor.moveToFirst()) {
              final DBShow _tmpDbShow;
              final String _tmpContainerId;
              if (_cursor.isNull(_cursorIndexOfContainerId)) {
                _tmpContainerId = null;
              } else {
                _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
              }
              final String _tmpPageUrl;
              if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                _tmpPageUrl = null;
              } else {
                _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpVideoPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfVideoPreviewUrl)) {
                _tmpVideoPreviewUrl = null;
              } else {
                _tmpVideoPreviewUrl = _cursor.getString(_cursorIndexOfVideoPreviewUrl);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpPrevId;
              if (_cursor.isNull(_cursorIndexOfPrevId)) {
                _tmpPrevId = null;
              } else {
                _tmpPrevId = _cursor.getString(_cursorIndexOfPrevId);
              }
              final String _tmpNextId;
              if (_cursor.isNull(_cursorIndexOfNextId)) {
                _tmpNextId = null;
              } else {
                _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
              }
              final String _tmpInfo;
              if (_cursor.isNull(_cursorIndexOfInfo)) {
                _tmpInfo = null;
              } else {
                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              // Text dates are parsed back with DateConverter.parseDate, the counterpart of the
              // formatDate used when writing.
              _tmpDate = DateConverter.INSTANCE.parseDate(_tmp);
              final String _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfArtist)) {
                _tmpArtist = null;
              } else {
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
              }
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPreorder)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreorder);
              }
              final Boolean _tmpIsPreorder;
              final Integer _tmp_2;
              if (_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _tmp_1;
              }
              // Same three-state mapping as when writing: a stored 1 reads back as true, 0 as
              // false, and NULL as null.
              _tmpIsPreorder = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
              }
              final Date _tmpStartDate;
              _tmpStartDate = DateConverter.INSTANCE.parseDate(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
              }
              final Date _tmpEndDate;
              _tmpEndDate = DateConverter.INSTANCE.parseDate(_tmp_4);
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
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfNotes);
              }
              final List<String> _tmpNotes;
              // Notes come back as a List<String> through StringListConverter.splitStrings,
              // reversing the joinStrings used when writing.
              _tmpNotes = StringListConverter.INSTANCE.splitStrings(_tmp_5);
              final String _tmpArtistId;
              if (_cursor.isNull(_cursorIndexOfArtistId)) {
                _tmpArtistId = null;
              } else {
                _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
              }
              final String _tmpProducts;
              if (_cursor.isNull(_cursorIndexOfProducts)) {
                _tmpProducts = null;
              } else {
                _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
              }
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsInSubscriptionProgram)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsInSubscriptionProgram);
              }
              final Boolean _tmpIsInSubscriptionProgram;
              final Integer _tmp_7;
              if (_tmp_6 == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _tmp_6;
              }
              _tmpIsInSubscriptionProgram = _tmp_7 == null ? null : _tmp_7 != 0;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfHasSvod)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfHasSvod);
              }
              final Boolean _tmpHasSvod;
              final Integer _tmp_9;
              if (_tmp_8 == null) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _tmp_8;
              }
              _tmpHasSvod = _tmp_9 == null ? null : _tmp_9 != 0;
              final String _tmpReleasedYear;
              if (_cursor.isNull(_cursorIndexOfReleasedYear)) {
                _tmpReleasedYear = null;
              } else {
                _tmpReleasedYear = _cursor.getString(_cursorIndexOfReleasedYear);
              }
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsAlbum)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsAlbum);
              }
              final Boolean _tmpIsAlbum;
              final Integer _tmp_11;
              if (_tmp_10 == null) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _tmp_10;
              }
              _tmpIsAlbum = _tmp_11 == null ? null : _tmp_11 != 0;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfComingSoonStartDate)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfComingSoonStartDate);
              }
              final Date _tmpComingSoonStartDate;
              _tmpComingSoonStartDate = DateConverter.INSTANCE.parseDate(_tmp_12);
              final String _tmpDateCreated;
              if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                _tmpDateCreated = null;
              } else {
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
              }
              // All 25 values are positional, so their order must match the DBShow constructor
              // exactly.
              _tmpDbShow = new DBShow(_tmpContainerId,_tmpPageUrl,_tmpImageUrl,_tmpVideoPreviewUrl,_tmpTitle,_tmpPrevId,_tmpNextId,_tmpInfo,_tmpDate,_tmpArtist,_tmpIsPreorder,_tmpStartDate,_tmpEndDate,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpNotes,_tmpArtistId,_tmpProducts,_tmpIsInSubscriptionProgram,_tmpHasSvod,_tmpReleasedYear,_tmpIsAlbum,_tmpComingSoonStartDate,_tmpDateCreated);
              // The key is read again from the cursor, so the show is paired with the list that
              // was filled for that container id.
              final ArrayList<DBTrack> _tmpTracksCollection = _collectionTracks.get(_cursor.getString(_cursorIndexOfContainerId));
              final List<DBTrack> _tmpTracks;
              // Falls back to a fresh empty list so DBShowWithTracks never receives a null track
              // list.
              if(_tmpTracksCollection != null) {
                _tmpTracks = _tmpTracksCollection;
              } else {
                _tmpTracks = new ArrayList<DBTrack>();
              }
              _result = new DBShowWithTracks(_tmpDbShow,_tmpTracks);
            } else {
              _result = null;
            }
            // Marks the transaction successful before returning. endTransaction in the outer
            // finally then commits, or rolls back if anything threw before this point.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releasing returns the RoomSQLiteQuery to Room's shared pool, so it must not be
            // touched afterwards. It was acquired and bound once for this call, so each call needs
            // its own acquire.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the ShowDao default getShowsWithBusinessModels inside withTransaction, so any DAO calls
  // it makes on this database join one transaction that commits when the block completes and rolls
  // back if it throws. The block's result becomes this method's result.
  @Override
  public Object getShowsWithBusinessModels(final String userId,
      final Continuation<? super List<DBShowWithTracksWithBusinessModel>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super List<DBShowWithTracksWithBusinessModel>>, Object>() {
      @Override
      public Object invoke(
          final Continuation<? super List<DBShowWithTracksWithBusinessModel>> __cont) {
        // Goes through the private helper instead of DefaultImpls directly. Either way the default
        // body receives this instance as its DAO.
        return ShowDaoImpl.this.getUserShowsWithTracksInTransaction(userId, __cont);
      }
    }, $completion);
  }

  // Writes every column of dbShow over the row with the same container_id. If no row has that id,
  // nothing changes and no error is raised.
  @Override
  public Object updateShow(final DBShow dbShow, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which this method drops. Callers learn of a
          // failure only through an exception.
          __updateAdapterOfDBShow.handle(dbShow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the user's business-model rows whose tracks no longer belong to any of that user's
  // playlists or shows. A null userId binds NULL, and since user = NULL matches no row, nothing is
  // deleted.
  @Override
  public Object deleteOrphanedBusinessModels(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if the shared one is
        // already in use. It must be handed back with release, which the finally below does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrackBusinessModelByUserID.acquire();
        // The same user id fills all three placeholders: the playlist branch, the show branch and
        // the outer filter on user_track_business_model.
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // Parameters are bound before the transaction starts; only the execution itself runs
        // inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back to the shared slot even when
          // the delete throws.
          __preparedStmtOfDeleteTrackBusinessModelByUserID.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the default getShowWithBusinessModels body inside one transaction, so the show, its
  // tracks and their business models are all read from one state. containerId is passed on as the
  // helper's showId.
  @Override
  public Object getShowWithBusinessModels(final String containerId, final String userId,
      final Continuation<? super DBShowWithTracksWithBusinessModel> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super DBShowWithTracksWithBusinessModel>, Object>() {
      @Override
      public Object invoke(
          final Continuation<? super DBShowWithTracksWithBusinessModel> __cont) {
        return ShowDaoImpl.this.getUserShowInTransaction(containerId, userId, __cont);
      }
    }, $completion);
  }

  // Returns every show linked to userId through user_show, each with its tracks. An unknown or
  // null user yields an empty list rather than null.
  @Override
  public Object getShowsWithTracks(final String userId,
      final Continuation<? super List<DBShowWithTracks>> $completion) {
    // Unlike the single-show query, only the user filter applies, so every linked show comes back.
    // Row order follows SQLite's order, since there is no ORDER BY.
    final String _sql = "SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show WHERE user = ?)";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Same cancellation hook as the single-show query: cancelling the caller cancels the running
    // SELECT.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DBShowWithTracks>>() {
      @Override
      public List<DBShowWithTracks> call() throws Exception {
        // The transaction covers both the shows query and every batched track query started from
        // it, so no write can slip in between the two.
        __db.beginTransaction();
        try {
          final List<DBShowWithTracks> _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
            final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfVideoPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
            final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preorder");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
            final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
            final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfIsInSubscriptionProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_subscription_program");
            final int _cursorIndexOfHasSvod = CursorUtil.getColumnIndexOrThrow(_cursor, "has_svod");
            final int _cursorIndexOfReleasedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "released_year");
            final int _cursorIndexOfIsAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "is_album");
            final int _cursorIndexOfComingSoonStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon_start_date");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap<String, ArrayList<DBTrack>>();
            // First pass: one list is registered per distinct container id before any track query
            // runs. This lets the batched lookup fetch tracks for all shows in a few statements
            // instead of one query per show.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfContainerId);
              if (_collectionTracks.get(_tmpKey) == null) {
                _collectionTracks.put(_tmpKey, new ArrayList<DBTrack>());
              }
            }
            // Needed here because the second loop starts with moveToNext, which would return false
            // at once if the cursor were left past the last row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipsAsappDbModelDBTrack(_collectionTracks);
            // Sized from the cursor's row count; each row yields exactly one element.
            _result = new ArrayList<DBShowWithTracks>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBShowWithTracks _item_1;
              final DBShow _tmpDbShow;
              final String _tmpContainerId;
              if (_cursor.isNull(_cursorIndexOfContainerId)) {
                _tmpContainerId = null;
              } else {
                _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
              }
              final String _tmpPageUrl;
              if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                _tmpPageUrl = null;
              } else {
                _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpVideoPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfVideoPreviewUrl)) {
                _tmpVideoPreviewUrl = null;
              } else {
                _tmpVideoPreviewUrl = _cursor.getString(_cursorIndexOfVideoPreviewUrl);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpPrevId;
              if (_cursor.isNull(_cursorIndexOfPrevId)) {
                _tmpPrevId = null;
              } else {
                _tmpPrevId = _cursor.getString(_cursorIndexOfPrevId);
              }
              final String _tmpNextId;
              if (_cursor.isNull(_cursorIndexOfNextId)) {
                _tmpNextId = null;
              } else {
                _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
              }
              final String _tmpInfo;
              if (_cursor.isNull(_cursorIndexOfInfo)) {
                _tmpInfo = null;
              } else {
                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              _tmpDate = DateConverter.INSTANCE.parseDate(_tmp);
              final String _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfArtist)) {
                _tmpArtist = null;
              } else {
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
              }
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPreorder)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreorder);
              }
              final Boolean _tmpIsPreorder;
              final Integer _tmp_2;
              if (_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _tmp_1;
              }
              _tmpIsPreorder = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
              }
              final Date _tmpStartDate;
              _tmpStartDate = DateConverter.INSTANCE.parseDate(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
              }
              final Date _tmpEndDate;
              _tmpEndDate = DateConverter.INSTANCE.parseDate(_tmp_4);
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
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfNotes);
              }
              final List<String> _tmpNotes;
              _tmpNotes = StringListConverter.INSTANCE.splitStrings(_tmp_5);
              final String _tmpArtistId;
              if (_cursor.isNull(_cursorIndexOfArtistId)) {
                _tmpArtistId = null;
              } else {
                _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
              }
              final String _tmpProducts;
              if (_cursor.isNull(_cursorIndexOfProducts)) {
                _tmpProducts = null;
              } else {
                _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
              }
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsInSubscriptionProgram)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsInSubscriptionProgram);
              }
              final Boolean _tmpIsInSubscriptionProgram;
              final Integer _tmp_7;
              if (_tmp_6 == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _tmp_6;
              }
              _tmpIsInSubscriptionProgram = _tmp_7 == null ? null : _tmp_7 != 0;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfHasSvod)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfHasSvod);
              }
              final Boolean _tmpHasSvod;
              final Integer _tmp_9;
              if (_tmp_8 == null) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _tmp_8;
              }
              _tmpHasSvod = _tmp_9 == null ? null : _tmp_9 != 0;
              final String _tmpReleasedYear;
              if (_cursor.isNull(_cursorIndexOfReleasedYear)) {
                _tmpReleasedYear = null;
              } else {
                _tmpReleasedYear = _cursor.getString(_cursorIndexOfReleasedYear);
              }
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsAlbum)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsAlbum);
              }
              final Boolean _tmpIsAlbum;
              final Integer _tmp_11;
              if (_tmp_10 == null) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _tmp_10;
              }
              _tmpIsAlbum = _tmp_11 == null ? null : _tmp_11 != 0;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfComingSoonStartDate)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfComingSoonStartDate);
              }
              final Date _tmpComingSoonStartDate;
              _tmpComingSoonStartDate = DateConverter.INSTANCE.parseDate(_tmp_12);
              final String _tmpDateCreated;
              if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                _tmpDateCreated = null;
              } else {
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
              }
              _tmpDbShow = new DBShow(_tmpContainerId,_tmpPageUrl,_tmpImageUrl,_tmpVideoPreviewUrl,_tmpTitle,_tmpPrevId,_tmpNextId,_tmpInfo,_tmpDate,_tmpArtist,_tmpIsPreorder,_tmpStartDate,_tmpEndDate,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpNotes,_tmpArtistId,_tmpProducts,_tmpIsInSubscriptionProgram,_tmpHasSvod,_tmpReleasedYear,_tmpIsAlbum,_tmpComingSoonStartDate,_tmpDateCreated);
              // Looking the list up by the row's container id means rows sharing an id end up with
              // the same list object.
              final ArrayList<DBTrack> _tmpTracksCollection = _collectionTracks.get(_cursor.getString(_cursorIndexOfContainerId));
              final List<DBTrack> _tmpTracks;
              if(_tmpTracksCollection != null) {
                _tmpTracks = _tmpTracksCollection;
              } else {
                _tmpTracks = new ArrayList<DBTrack>();
              }
              _item_1 = new DBShowWithTracks(_tmpDbShow,_tmpTracks);
              _result.add(_item_1);
            }
            // Reached only when both passes finished. An exception skips this call, and
            // endTransaction then rolls the read transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the user's link rows in user_show. Example: a user linked to three shows gets 3, and an
  // unknown user gets 0.
  @Override
  public Object countUserShows(final String userId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM user_show WHERE user = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: a single COUNT has no second query it must stay consistent with.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the null branches only guard an empty cursor.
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

  // Runs the default getBusinessModelsByTrackIds body in one transaction, with the user id and
  // track ids passed through unchanged.
  @Override
  public Object getBusinessModelsByTrackIds(final String userId, final List<String> trackIds,
      final Continuation<? super Map<String, ? extends PlaylistAccess>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Map<String, ? extends PlaylistAccess>>, Object>() {
      @Override
      public Object invoke(
          final Continuation<? super Map<String, ? extends PlaylistAccess>> __cont) {
        return ShowDaoImpl.this.getTrackBusinessModelsInTransaction(userId, trackIds, __cont);
      }
    }, $completion);
  }

  // Inserts the link and returns its row id. Because of OR IGNORE, a link that already exists is
  // left as it is, and Android's SQLite then reports -1 instead of a row id.
  @Override
  public Object insertUserShow(final UserShowCrossRef userShow,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserting and reading the id happen inside the same transaction, and the id is
          // returned only after the commit is marked.
          final Long _result = __insertionAdapterOfUserShowCrossRef.insertAndReturnId(userShow);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the single user_show row for this show and user. If either argument is null, the =
  // NULL comparison matches nothing and no row is deleted.
  @Override
  public Object deleteUserShow(final String showId, final String userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Position 1 is the show's container id and position 2 the user, matching the order in the
        // DELETE text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserShow.acquire();
        int _argIndex = 1;
        if (showId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, showId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returning the statement after endTransaction lets the next caller reuse the same
          // compiled DELETE.
          __preparedStmtOfDeleteUserShow.release(_stmt);
        }
      }
    }, $completion);
  }

  // Synchronous, with no Continuation and no transaction opened here; the result comes entirely
  // from the ShowDao default body.
  @Override
  public List<DBTrackWithBusinessModel> attachBusinessModels(
      final List<DBTrack> dbTrackList, final Map<String, ? extends PlaylistAccess> businessModels) {
    return ShowDao.DefaultImpls.attachBusinessModels(ShowDaoImpl.this, dbTrackList, businessModels);
  }

  // Runs the default upsert body in one transaction, so the writes it performs either all commit
  // or all roll back together.
  @Override
  public Object upsert(final DBShow dbShow, final String userId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ShowDaoImpl.this.insertShowForUserInTransaction(dbShow, userId, __cont);
      }
    }, $completion);
  }

  // Runs the default deleteShow body in one transaction for the given container id and user.
  @Override
  public Object deleteShow(final String containerId, final String userId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ShowDaoImpl.this.removeShowForUserInTransaction(containerId, userId, __cont);
      }
    }, $completion);
  }

  // Looks up the stored business model of each given track for one user and returns them keyed by
  // track id.
  @Override
  public Object queryBusinessModels(final String userId, final List<String> tracksIds,
      final Continuation<? super Map<String, ? extends PlaylistAccess>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the IN list has one placeholder per track id. Example:
    // three ids give user = ? AND track_id IN (?,?,?) with four arguments: the user at index 1 and
    // the ids at 2, 3 and 4.
    _stringBuilder.append("SELECT track_id, business_model FROM user_track_business_model WHERE user = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND track_id IN (");
    // An empty list yields IN (), which SQLite accepts and treats as matching nothing, so the map
    // comes back empty.
    final int _inputSize = tracksIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    for (String _item : tracksIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction: a single SELECT reads one consistent state on its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Map<String, ? extends PlaylistAccess>>() {
      @Override
      public Map<String, ? extends PlaylistAccess> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfBusinessModel = CursorUtil.getColumnIndexOrThrow(_cursor, "business_model");
          // A LinkedHashMap keeps the keys in the order rows arrive from the cursor.
          final Map<String, PlaylistAccess> _result = new LinkedHashMap<String, PlaylistAccess>();
          while (_cursor.moveToNext()) {
            final String _key;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _key = null;
            } else {
              _key = _cursor.getString(_cursorIndexOfTrackId);
            }
            final PlaylistAccess _value;
            if (_cursor.isNull(_cursorIndexOfBusinessModel)) {
              // A missing business model always maps the track to null
              _result.put(_key, null);
              continue;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfBusinessModel)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfBusinessModel);
              }
              // The stored integer goes through BusinessModelConverter.fromOrdinal to become a
              // PlaylistAccess value.
              _value = BusinessModelConverter.INSTANCE.fromOrdinal(_tmp);
            }
            // For a repeated track id the first non-null value read is kept, and later non-null
            // values for that key are ignored.
            if (!_result.containsKey(_key)) {
              _result.put(_key, _value);
            }
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the default deleteShowsAndTracks body in one transaction, so removing several shows for
  // the user commits as one unit.
  @Override
  public Object deleteShowsAndTracks(final List<String> containerIds, final String userId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ShowDaoImpl.this.removeShowsForUserInTransaction(containerIds, userId, __cont);
      }
    }, $completion);
  }

  // Removes the user's links to every show in showIds with one statement; the show rows themselves
  // remain.
  @Override
  public Object deleteUserShows(final List<String> showIds, final String userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built and compiled inside the callable on each call, since the number of
        // placeholders depends on showIds. Example: two ids produce user = ? AND container_id IN
        // (?,?), with the user at index 1 and the ids at 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_show WHERE user = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND container_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, showIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        for (String _item : showIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound first; the transaction wraps only its execution.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a show row and returns its row id. A show whose key already exists is left untouched
  // because of OR IGNORE, so this never updates an existing show; updateShow does that.
  @Override
  public Object insertShow(final DBShow dbShow, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // As with links, Android's SQLite reports -1 here when the insert was ignored.
          final Long _result = __insertionAdapterOfDBShow.insertAndReturnId(dbShow);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
