/*
 * Stores playlists and the user_playlist links between users and playlists in a Room database, and
 * reads playlists back with their tracks. Each suspend method either runs its SQL in a Callable
 * passed to CoroutinesRoom.execute, or calls the interface's default implementation inside
 * RoomDatabaseKt.withTransaction so that several DAO calls share one transaction. The insert and
 * update adapters and the fixed-SQL shared statements are built once in the constructor and reused
 * by every call. Reads that return playlists with tracks work in three steps: they collect
 * playlist ids from the cursor, load the tracks for all of those ids through
 * __fetchRelationshipTracks, then rewind the cursor to build the results.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import converter.BusinessModelConverter;
import converter.OfflineStateConverter;
import converter.TimestampConverter;

import app.db.model.DBPlaylist;
import app.db.model.DBPlaylistWithTracks;
import app.db.model.DBPlaylistWithTracksWithBusinessModel;
import app.db.model.DBTrack;
import app.db.model.DBTrackWithBusinessModel;
import app.db.model.OfflineState;
import app.db.model.PlaylistAccess;
import app.db.model.UserPlaylistCrossRef;

public final class PlaylistDaoImpl implements PlaylistDao {
	/**
	 * Database that every statement, query and transaction in this class runs against; each
	 * adapter and shared statement is tied to it at construction.
	 */
	private final RoomDatabase db;
	/**
	 * Writes one user_playlist row with INSERT OR REPLACE, so a conflicting link row is replaced;
	 * insertUserPlaylistCrossRef uses it.
	 */
	private final EntityInsertionAdapter<UserPlaylistCrossRef> playlistInsertOrIgnoreAdapter;
	/**
	 * Writes playlists rows with INSERT OR REPLACE, so a row with the same key is replaced by the
	 * new values; insertPlaylist uses it.
	 */
	private final EntityInsertionAdapter<DBPlaylist> playlistInsertOrIgnoreAdapter1;
	/**
	 * Writes user_playlist rows with INSERT OR IGNORE, so a link that already exists is kept as it
	 * is; insertUserPlaylistsIgnore uses it.
	 */
	private final EntityInsertionAdapter<UserPlaylistCrossRef> playlistInsertOrIgnoreAdapter2;
	/**
	 * Writes playlists rows with INSERT OR IGNORE and can return the row ids;
	 * insertPlaylistsForIds uses it.
	 */
	private final EntityInsertionAdapter<DBPlaylist> playlistInsertOrIgnoreAdapter3;
	/**
	 * Rewrites every column of the playlists row matched by playlist_id with UPDATE OR IGNORE;
	 * insertPlaylistsIgnore uses it.
	 */
	private final EntityDeletionOrUpdateAdapter<DBPlaylist> playlistUpdateAdapter;
	/**
	 * Shared statements with fixed SQL. Each call acquires one, binds it, runs it and releases it
	 * in a finally block so the next call can reuse it.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanedBusinessModels;
	private final SharedSQLiteStatement __preparedStmtOfDeleteUserPlaylist;
	private final SharedSQLiteStatement __preparedStmtOfUpdatePlaylistTitle;

	/**
	 * Each adapter's bind indexes must follow the column order of its own createQuery; changing a
	 * column list without renumbering the binds writes values into the wrong columns.
	 */
	public PlaylistDaoImpl(RoomDatabase db) {
		this.db = db;
		this.playlistInsertOrIgnoreAdapter = new EntityInsertionAdapter<UserPlaylistCrossRef>(db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `user_playlist` (`user`,`playlist_id`) VALUES (?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, UserPlaylistCrossRef value) {
				if (value.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getUserId());
				}

				if (value.getPlaylistId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getPlaylistId());
				}

			}
		};
		this.playlistInsertOrIgnoreAdapter1 = new EntityInsertionAdapter<DBPlaylist>(db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `playlists` (`playlist_id`,`title`,`total_running_time`,`tracks_number`,`image_url`,`create_date`) VALUES (?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, DBPlaylist value) {
				if (value.getPlaylistId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getPlaylistId());
				}

				if (value.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getTitle());
				}

				if (value.getTotalRunningTime() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, value.getTotalRunningTime().intValue());
				}

				if (value.getTracksNumber() == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, value.getTracksNumber().intValue());
				}

				if (value.getImageUrl() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getImageUrl());
				}

				if (value.getCreateDate() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getCreateDate());
				}

			}
		};
		this.playlistInsertOrIgnoreAdapter2 = new EntityInsertionAdapter<UserPlaylistCrossRef>(db) {
			@Override
			public String createQuery() {
				return "INSERT OR IGNORE INTO `user_playlist` (`user`,`playlist_id`) VALUES (?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, UserPlaylistCrossRef value) {
				if (value.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getUserId());
				}

				if (value.getPlaylistId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getPlaylistId());
				}

			}
		};
		this.playlistInsertOrIgnoreAdapter3 = new EntityInsertionAdapter<DBPlaylist>(db) {
			@Override
			public String createQuery() {
				return "INSERT OR IGNORE INTO `playlists` (`playlist_id`,`title`,`total_running_time`,`tracks_number`,`image_url`,`create_date`) VALUES (?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, DBPlaylist value) {
				if (value.getPlaylistId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getPlaylistId());
				}

				if (value.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getTitle());
				}

				if (value.getTotalRunningTime() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, value.getTotalRunningTime().intValue());
				}

				if (value.getTracksNumber() == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, value.getTracksNumber().intValue());
				}

				if (value.getImageUrl() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getImageUrl());
				}

				if (value.getCreateDate() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getCreateDate());
				}

			}
		};
		this.playlistUpdateAdapter = new EntityDeletionOrUpdateAdapter<DBPlaylist>(db) {
			@Override
			public String createQuery() {
				// Placeholders 1 to 6 carry the new values and placeholder 7 selects the row, so
				// the playlist_id is bound twice. OR IGNORE skips a row whose update would break a
				// constraint instead of failing the whole batch.
				return "UPDATE OR IGNORE `playlists` SET `playlist_id` = ?,`title` = ?,`total_running_time` = ?,`tracks_number` = ?,`image_url` = ?,`create_date` = ? WHERE `playlist_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, DBPlaylist value) {
				if (value.getPlaylistId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getPlaylistId());
				}

				if (value.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getTitle());
				}

				if (value.getTotalRunningTime() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, value.getTotalRunningTime().intValue());
				}

				if (value.getTracksNumber() == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, value.getTracksNumber().intValue());
				}

				if (value.getImageUrl() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getImageUrl());
				}

				if (value.getCreateDate() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getCreateDate());
				}

				// Second binding of playlist_id fills the WHERE clause. Because the row is matched
				// by the same id it is written with, this update never moves a playlist to a
				// different id.
				if (value.getPlaylistId() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, value.getPlaylistId());
				}

			}
		};
		this.__preparedStmtOfDeleteOrphanedBusinessModels = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// Deletes this user's business-model rows whose track_id is not reached through
				// any of the user's playlists (user_playlist to playlist_track) or shows
				// (user_show to show_track). All three placeholders take the same user id.
				return "\n        DELETE FROM user_track_business_model WHERE track_id NOT IN\n            (SELECT tracks.track_id FROM user_playlist\n            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id \n            INNER JOIN tracks ON playlist_track.track_id  = tracks.track_id  \n            WHERE user_playlist.user = ?\n            UNION ALL\n            SELECT tracks.track_id FROM user_show \n            INNER JOIN show_track ON user_show.container_id = show_track.container_id \n            INNER JOIN tracks ON show_track.track_id  = tracks.track_id  \n            WHERE user_show.user = ?) \n        AND user = ?\n        ";
			}
		};
		this.__preparedStmtOfDeleteUserPlaylist = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// Removes only the link row; the playlists row and its tracks are not touched.
				return "DELETE FROM user_playlist WHERE user = ? AND playlist_id = ?";
			}
		};
		this.__preparedStmtOfUpdatePlaylistTitle = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				return "UPDATE playlists SET title=? WHERE playlist_id = ?";
			}
		};
	}

	/**
	 * Fills each list in _map with the tracks joined to its playlist id through playlist_track.
	 * Keys are playlist ids and values are the empty lists the callers create beforehand, so
	 * results land in the callers' own lists. An empty map does nothing.
	 */
	private void __fetchRelationshipTracks(final ArrayMap<String, ArrayList<DBTrack>> _map) {
		Set<String> __mapKeySet = _map.keySet();
		if(!__mapKeySet.isEmpty()) {
			// Large key sets are queried in batches of at most 999 keys
			if(_map.size() > 999) {
				// Splits the map into chunks of 999 entries and recurses on each chunk, so every
				// recursive call takes the single-query branch and stays within SQLite's default
				// limit of 999 bound parameters. The chunk holds the same list objects as _map, so
				// the tracks still reach the caller. For example, 2500 keys run as chunks of 999,
				// 999 and 502.
				ArrayMap<String, ArrayList<DBTrack>> _tmpInnerMap = new ArrayMap(999);
				int _tmpIndex = 0;
				int _mapIndex = 0;
				int _limit = 999;
				int _mapSize = _map.size();

				while(_mapIndex < _mapSize) {
					_tmpInnerMap.put((String)_map.keyAt(_mapIndex), (ArrayList)_map.valueAt(_mapIndex));
					++_mapIndex;
					++_tmpIndex;
					if(_tmpIndex == _limit) {
						this.__fetchRelationshipTracks(_tmpInnerMap);
						_tmpInnerMap = new ArrayMap(999);
						_tmpIndex = 0;
					}
				}

				// Flushes the last partial chunk. Without it the remaining keys, 502 in the
				// example, would get no tracks.
				if(_tmpIndex > 0) {
					this.__fetchRelationshipTracks(_tmpInnerMap);
				}

			} else {
				StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				// Selects the track columns in a fixed order and puts the junction's playlist_id
				// last. The cursor indexes below are therefore positional rather than looked up by
				// name.
				_stringBuilder.append("SELECT `tracks`.`track_id` AS `track_id`,`tracks`.`title` AS `title`,`tracks`.`subtitle` AS `subtitle`,`tracks`.`duration` AS `duration`,`tracks`.`container_id` AS `container_id`,`tracks`.`image_url` AS `image_url`,`tracks`.`artist_name` AS `artist_name`,`tracks`.`artist_id` AS `artist_id`,`tracks`.`info` AS `info`,`tracks`.`summary` AS `summary`,`tracks`.`date_created` AS `date_created`,`tracks`.`venue_name` AS `venue_name`,`tracks`.`city` AS `city`,`tracks`.`state` AS `state`,`tracks`.`url` AS `url`,`tracks`.`container_title` AS `container_title`,`tracks`.`offline_state` AS `offline_state`,`tracks`.`is_hls` AS `is_hls`,_junction.`playlist_id` FROM `playlist_track` AS _junction INNER JOIN `tracks` ON (_junction.`track_id` = `tracks`.`track_id`)");
				_stringBuilder.append(" WHERE _junction.`playlist_id` IN (");
				int _inputSize = __mapKeySet.size();
				// Adds one placeholder per key. The key set has at most 999 entries here because
				// of the branch above.
				StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
				_stringBuilder.append(")");
				String _sql = _stringBuilder.toString();
				int _argCount = 0 + _inputSize;
				RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
				int _argIndex = 1;

				String _item;
				// Binds the keys in key-set order, starting at index 1. The order does not matter
				// because each row is matched back to its list through the playlist_id column.
				for(Iterator _iterator = __mapKeySet.iterator(); _iterator.hasNext(); ++_argIndex) {
					_item = (String)_iterator.next();
					if(_item == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindString(_argIndex, _item);
					}
				}

				// Runs with no cancellation signal. The calling reads in this class invoke it
				// while their own transaction is open, so the playlist rows and the track rows
				// come from the same transaction.
				Cursor _cursor = DBUtil.query(this.db, _stmt, false, (CancellationSignal)null);

				try {
					// column 18 holds the junction's playlist_id, the key into _map
					int _itemKeyIndex = 18;
					// Indexes 0 to 17 follow the order of the SELECT list. Reordering that list
					// means renumbering these indexes as well.
					int _cursorIndexOfTrackId = 0;
					int _cursorIndexOfTitle = 1;
					int _cursorIndexOfSubtitle = 2;
					int _cursorIndexOfDuration = 3;
					int _cursorIndexOfContainerId = 4;
					int _cursorIndexOfImageUrl = 5;
					int _cursorIndexOfArtistName = 6;
					int _cursorIndexOfArtistId = 7;
					int _cursorIndexOfInfo = 8;
					int _cursorIndexOfSummary = 9;
					int _cursorIndexOfDateCreated = 10;
					int _cursorIndexOfVenueName = 11;
					int _cursorIndexOfCity = 12;
					int _cursorIndexOfState = 13;
					int _cursorIndexOfUrl = 14;
					int _cursorIndexOfContainerTitle = 15;
					int _cursorIndexOfOfflineState = 16;
					int _cursorIndexOfIsHls = 17;

					while(_cursor.moveToNext()) {
						// A row whose playlist_id is not a key is skipped. A track linked to
						// several requested playlists is added to each of their lists, because
						// each junction row yields its own cursor row.
						ArrayList<DBTrack> _tmpRelation = (ArrayList)_map.get(_cursor.getString(_itemKeyIndex));
						if(_tmpRelation != null) {
							String _tmpTrackId;
							if(_cursor.isNull(_cursorIndexOfTrackId)) {
								_tmpTrackId = null;
							} else {
								_tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
							}

							String _tmpTitle;
							if(_cursor.isNull(_cursorIndexOfTitle)) {
								_tmpTitle = null;
							} else {
								_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
							}

							String _tmpSubtitle;
							if(_cursor.isNull(_cursorIndexOfSubtitle)) {
								_tmpSubtitle = null;
							} else {
								_tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
							}

							Integer _tmpDuration;
							if(_cursor.isNull(_cursorIndexOfDuration)) {
								_tmpDuration = null;
							} else {
								_tmpDuration = Integer.valueOf(_cursor.getInt(_cursorIndexOfDuration));
							}

							Integer _tmpContainerId;
							if(_cursor.isNull(_cursorIndexOfContainerId)) {
								_tmpContainerId = null;
							} else {
								_tmpContainerId = Integer.valueOf(_cursor.getInt(_cursorIndexOfContainerId));
							}

							String _tmpImageUrl;
							if(_cursor.isNull(_cursorIndexOfImageUrl)) {
								_tmpImageUrl = null;
							} else {
								_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
							}

							String _tmpArtistName;
							if(_cursor.isNull(_cursorIndexOfArtistName)) {
								_tmpArtistName = null;
							} else {
								_tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
							}

							String _tmpArtistId;
							if(_cursor.isNull(_cursorIndexOfArtistId)) {
								_tmpArtistId = null;
							} else {
								_tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
							}

							String _tmpInfo;
							if(_cursor.isNull(_cursorIndexOfInfo)) {
								_tmpInfo = null;
							} else {
								_tmpInfo = _cursor.getString(_cursorIndexOfInfo);
							}

							String _tmp;
							Date _tmpDateCreated;
							if(_cursor.isNull(_cursorIndexOfSummary)) {
								_tmp = null;
							} else {
								_tmp = _cursor.getString(_cursorIndexOfSummary);
							}

							_tmpDateCreated = TimestampConverter.INSTANCE.fromTimestamp(_tmp);
							if(_cursor.isNull(_cursorIndexOfDateCreated)) {
								_tmp = null;
							} else {
								_tmp = _cursor.getString(_cursorIndexOfDateCreated);
							}

							Date _tmpDateCreated1 = TimestampConverter.INSTANCE.fromTimestamp(_tmp);
							String _tmpVenueName;
							if(_cursor.isNull(_cursorIndexOfVenueName)) {
								_tmpVenueName = null;
							} else {
								_tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
							}

							String _tmpCity;
							if(_cursor.isNull(_cursorIndexOfCity)) {
								_tmpCity = null;
							} else {
								_tmpCity = _cursor.getString(_cursorIndexOfCity);
							}

							String _tmpState;
							if(_cursor.isNull(_cursorIndexOfState)) {
								_tmpState = null;
							} else {
								_tmpState = _cursor.getString(_cursorIndexOfState);
							}

							String _tmpUrl;
							if(_cursor.isNull(_cursorIndexOfUrl)) {
								_tmpUrl = null;
							} else {
								_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
							}

							String _tmpContainerTitle;
							if(_cursor.isNull(_cursorIndexOfContainerTitle)) {
								_tmpContainerTitle = null;
							} else {
								_tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
							}

							Integer _tmp1;
							if(_cursor.isNull(_cursorIndexOfOfflineState)) {
								_tmp1 = null;
							} else {
								_tmp1 = Integer.valueOf(_cursor.getInt(_cursorIndexOfOfflineState));
							}

							Integer _offlineState = _tmp1;
							// OfflineStateConverter turns the stored integer, or null, into an
							// OfflineState.
							OfflineState _tmpOfflineState = OfflineStateConverter.INSTANCE.fromValue(_offlineState);
							Integer _tmp2;
							if(_cursor.isNull(_cursorIndexOfIsHls)) {
								_tmp2 = null;
							} else {
								_tmp2 = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsHls));
							}

							Integer _isHls = _tmp2;
							Boolean _tmpIsHls;
							// is_hls is stored as an integer. Any non-zero value reads as true,
							// zero reads as false, and NULL stays null; for example, 2 becomes
							// true.
							if(_isHls == null) {
								_tmpIsHls = null;
							} else {
								boolean _isHlsFlag;
								if(_isHls.intValue() != 0) {
									_isHlsFlag = true;
								} else {
									_isHlsFlag = false;
								}

								_tmpIsHls = Boolean.valueOf(_isHlsFlag);
							}

							// The argument order must match the parameter order of DBTrack's
							// constructor.
							DBTrack _item1 = new DBTrack(_tmpTrackId, _tmpTitle, _tmpSubtitle, _tmpDuration, _tmpContainerId, _tmpImageUrl, _tmpArtistName, _tmpArtistId, _tmpInfo, _tmpDateCreated, _tmpDateCreated1, _tmpVenueName, _tmpCity, _tmpState, _tmpUrl, _tmpContainerTitle, _tmpOfflineState, _tmpIsHls);
							_tmpRelation.add(_item1);
						}
					}

				} finally {
					// Closed in finally, so an exception from a converter or the constructor does
					// not leave the cursor open.
					_cursor.close();
				}
			}
		}
	}

	/**
	 * Returns an empty list, so this DAO needs no converter instances supplied when the database
	 * is set up.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object deletePlaylist(final String playlistId, final String userId, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.deletePlaylist(PlaylistDaoImpl.this, playlistId, userId, c);
		}
		, continuation);
	}

	@Override
	public Object deleteUserPlaylistsIn(final List<String> playlistsIds, final String userId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				_stringBuilder.append("DELETE FROM user_playlist WHERE user = ");
				_stringBuilder.append("?");
				_stringBuilder.append(" AND playlist_id IN (");
				// Adds one placeholder per id. An empty list gives IN (), which SQLite treats as
				// matching nothing, so no rows are deleted.
				StringUtil.appendPlaceholders(_stringBuilder, playlistsIds.size());
				_stringBuilder.append(")");
				String _sql = _stringBuilder.toString();
				SupportSQLiteStatement _stmt = PlaylistDaoImpl.this.db.compileStatement(_sql);
				int _argIndex = 1;
				if(userId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, userId);
				}

				// Moves past the user placeholder, so the ids bind from index 2 onward.
				++_argIndex;

				String _item_1;
				for(Iterator _iterator = playlistsIds.iterator(); _iterator.hasNext(); ++_argIndex) {
					_item_1 = (String)_iterator.next();
					if(_item_1 == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindString(_argIndex, _item_1);
					}
				}

				// Binding happens before the transaction opens; only the execution runs inside it.
				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					_stmt.executeUpdateDelete();
					// Marks success only after the delete returns. If the delete throws,
					// endTransaction rolls back.
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object insertPlaylistsIgnore(final List<DBPlaylist> playlistList, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					PlaylistDaoImpl.this.playlistUpdateAdapter.handleMultiple(playlistList);
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object deletePlaylistsNotIn(final List<String> playlistIds, final String userId, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.deletePlaylistsNotIn(PlaylistDaoImpl.this, playlistIds, userId, c);
		}
		, continuation);
	}

	@Override
	public Object getPlaylistWithTracks(final String playlistid, final String user, Continuation<? super DBPlaylistWithTracks> continuation) {
		final String _sql = "SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist\n        WHERE user = ? AND playlist_id = ?)";
		// Bound here, before the Callable runs, with user first to match the order of the
		// placeholders in the subquery.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if(user == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, user);
		}

		_argIndex = _argIndex + 1;
		if(playlistid == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, playlistid);
		}

		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// true marks this as a transactional call for Room. The cancellation signal lets coroutine
		// cancellation stop the query.
		return CoroutinesRoom.execute(this.db, true, _cancellationSignal, new Callable<DBPlaylistWithTracks>() {
			@Override
			public DBPlaylistWithTracks call() throws Exception {
				// Opens a transaction so that the playlist query and the track query in
				// __fetchRelationshipTracks see the same data.
				PlaylistDaoImpl.this.db.beginTransaction();

				DBPlaylistWithTracks _result3;
				try {
					Cursor _cursor = DBUtil.query(PlaylistDaoImpl.this.db, _statement, true, (CancellationSignal)null);

					try {
						int _cursorIndexOfPlaylistIdAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
						int _cursorIndexOfTitleAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
						int _cursorIndexOfTotalRunningTimeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "total_running_time");
						int _cursorIndexOfTracksNumberAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks_number");
						int _cursorIndexOfImageUrlAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
						int _cursorIndexOfCreateDateAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
						ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap();

						String _tmpKey3;
						// First pass: creates one empty list per distinct playlist id, for
						// __fetchRelationshipTracks to fill.
						while(_cursor.moveToNext()) {
							_tmpKey3 = _cursor.getString(_cursorIndexOfPlaylistIdAlias);
							if(_collectionTracks.get(_tmpKey3) == null) {
								_collectionTracks.put(_tmpKey3, new ArrayList());
							}
						}

						// Rewinds the cursor after the first pass. The track fetch has to run
						// between the two passes so the lists are filled before the results are
						// built.
						_cursor.moveToPosition(-1);
						PlaylistDaoImpl.this.__fetchRelationshipTracks(_collectionTracks);
						DBPlaylistWithTracks _result2;
						// Only the first row is read. When there is no row, the result is null
						// rather than an empty playlist.
						if(_cursor.moveToFirst()) {
							String _tmpPlaylistIdAlias;
							if(_cursor.isNull(_cursorIndexOfPlaylistIdAlias)) {
								_tmpPlaylistIdAlias = null;
							} else {
								_tmpPlaylistIdAlias = _cursor.getString(_cursorIndexOfPlaylistIdAlias);
							}

							String _tmpTitleAlias;
							if(_cursor.isNull(_cursorIndexOfTitleAlias)) {
								_tmpTitleAlias = null;
							} else {
								_tmpTitleAlias = _cursor.getString(_cursorIndexOfTitleAlias);
							}

							Integer _tmpTotalRunningTimeAlias;
							if(_cursor.isNull(_cursorIndexOfTotalRunningTimeAlias)) {
								_tmpTotalRunningTimeAlias = null;
							} else {
								_tmpTotalRunningTimeAlias = Integer.valueOf(_cursor.getInt(_cursorIndexOfTotalRunningTimeAlias));
							}

							Integer _tmpTracksNumberAlias;
							if(_cursor.isNull(_cursorIndexOfTracksNumberAlias)) {
								_tmpTracksNumberAlias = null;
							} else {
								_tmpTracksNumberAlias = Integer.valueOf(_cursor.getInt(_cursorIndexOfTracksNumberAlias));
							}

							String _tmpImageUrlAlias;
							if(_cursor.isNull(_cursorIndexOfImageUrlAlias)) {
								_tmpImageUrlAlias = null;
							} else {
								_tmpImageUrlAlias = _cursor.getString(_cursorIndexOfImageUrlAlias);
							}

							String _tmpCreateDateAlias;
							if(_cursor.isNull(_cursorIndexOfCreateDateAlias)) {
								_tmpCreateDateAlias = null;
							} else {
								_tmpCreateDateAlias = _cursor.getString(_cursorIndexOfCreateDateAlias);
							}

							DBPlaylist _tmpDBPlaylist = new DBPlaylist(_tmpPlaylistIdAlias, _tmpTitleAlias, _tmpTotalRunningTimeAlias, _tmpTracksNumberAlias, _tmpImageUrlAlias, _tmpCreateDateAlias);
							_tmpKey3 = _cursor.getString(_cursorIndexOfPlaylistIdAlias);
							ArrayList<DBTrack> _tmpTracksCollection = (ArrayList)_collectionTracks.get(_tmpKey3);
							// Falls back to an empty list when the id was not in the map, so the
							// result never carries a null track list.
							if(_tmpTracksCollection == null) {
								_tmpTracksCollection = new ArrayList();
							}

							_result2 = new DBPlaylistWithTracks(_tmpDBPlaylist, _tmpTracksCollection);
						} else {
							_result2 = null;
						}

						// Marks success only after the result is built. If anything throws
						// earlier, this is skipped and endTransaction rolls back.
						PlaylistDaoImpl.this.db.setTransactionSuccessful();
						_result3 = _result2;
					} finally {
						_cursor.close();
						// Returns the query object to Room's pool after the cursor is closed; it
						// must not be used after this point.
						_statement.release();
					}

					return _result3;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object upsert(final List<DBPlaylist> playlistList, final String userId, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.upsert(PlaylistDaoImpl.this, playlistList, userId, c);
		}
		, continuation);
	}

	@Override
	public Object insertUserPlaylistsIgnore(final List<UserPlaylistCrossRef> refs, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					PlaylistDaoImpl.this.playlistInsertOrIgnoreAdapter2.insert(refs);
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object existsUserPlaylist(final String playlistId, final String userId, Continuation<? super Boolean> continuation) {
		final String _sql = "SELECT EXISTS (SELECT * FROM user_playlist WHERE user = ? AND playlist_id = ?)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if(userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}

		_argIndex = _argIndex + 1;
		if(playlistId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, playlistId);
		}

		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// false means no transaction: this is a single read-only query.
		return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				Boolean _result9 = null;
				Cursor _cursor = DBUtil.query(PlaylistDaoImpl.this.db, _statement, false, (CancellationSignal)null);

				try {
					if(_cursor.moveToFirst()) {
						Integer _tmp;
						if(_cursor.isNull(0)) {
							_tmp = null;
						} else {
							_tmp = Integer.valueOf(_cursor.getInt(0));
						}

						Integer _tmpResult = _tmp;
						if(_tmpResult != null) {
							boolean _exists;
							if(_tmpResult.intValue() != 0) {
								_exists = true;
							} else {
								_exists = false;
							}

							_result9 = Boolean.valueOf(_exists);
						}
					}

					Boolean _result = _result9;
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object countUserPlaylists(final String userId, Continuation<? super Integer> continuation) {
		final String _sql = "SELECT COUNT(*) FROM user_playlist WHERE user = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if(userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}

		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				Cursor _cursor = DBUtil.query(PlaylistDaoImpl.this.db, _statement, false, (CancellationSignal)null);

				Integer _result;
				try {
					Integer _result2;
					if(_cursor.moveToFirst()) {
						if(!_cursor.isNull(0)) {
							_result2 = Integer.valueOf(_cursor.getInt(0));
							return _result2;
						}
					}

					_result2 = null;
					_result = _result2;
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteOrphanedBusinessModels(final String userId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				SupportSQLiteStatement _stmt = PlaylistDaoImpl.this.__preparedStmtOfDeleteOrphanedBusinessModels.acquire();
				int _argIndex = 1;
				if(userId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, userId);
				}

				++_argIndex;
				if(userId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, userId);
				}

				++_argIndex;
				if(userId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, userId);
				}

				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					_stmt.executeUpdateDelete();
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
					// Released after the transaction ends, so the shared compiled statement is
					// free for the next call even if the delete throws.
					PlaylistDaoImpl.this.__preparedStmtOfDeleteOrphanedBusinessModels.release(_stmt);
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object getPlaylistsWithTracks(final String user, Continuation<? super List<DBPlaylistWithTracks>> continuation) {
		final String _sql = "SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist WHERE user = ?)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if(user == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, user);
		}

		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.db, true, _cancellationSignal, new Callable<List<DBPlaylistWithTracks>>() {
			@Override
			public List<DBPlaylistWithTracks> call() throws Exception {
				PlaylistDaoImpl.this.db.beginTransaction();

				List _tmpResult;
				try {
					Cursor _cursor = DBUtil.query(PlaylistDaoImpl.this.db, _statement, true, (CancellationSignal)null);

					try {
						int _cursorIndexOfPlaylistIdAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
						int _cursorIndexOfTitleAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
						int _cursorIndexOfTotalRunningTimeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "total_running_time");
						int _cursorIndexOfTracksNumberAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks_number");
						int _cursorIndexOfImageUrlAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
						int _cursorIndexOfCreateDateAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
						ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap();

						String _tmpKey2;
						while(_cursor.moveToNext()) {
							_tmpKey2 = _cursor.getString(_cursorIndexOfPlaylistIdAlias);
							if(_collectionTracks.get(_tmpKey2) == null) {
								_collectionTracks.put(_tmpKey2, new ArrayList());
							}
						}

						_cursor.moveToPosition(-1);
						PlaylistDaoImpl.this.__fetchRelationshipTracks(_collectionTracks);
						// Capacity equals the number of cursor rows, one result per playlist row.
						ArrayList<DBPlaylistWithTracks> _result = new ArrayList(_cursor.getCount());

						// Second pass over the rewound cursor; the track lists were already filled
						// by the fetch between the two passes.
						while(_cursor.moveToNext()) {
							String _tmpPlaylistIdAlias;
							if(_cursor.isNull(_cursorIndexOfPlaylistIdAlias)) {
								_tmpPlaylistIdAlias = null;
							} else {
								_tmpPlaylistIdAlias = _cursor.getString(_cursorIndexOfPlaylistIdAlias);
							}

							String _tmpTitleAlias;
							if(_cursor.isNull(_cursorIndexOfTitleAlias)) {
								_tmpTitleAlias = null;
							} else {
								_tmpTitleAlias = _cursor.getString(_cursorIndexOfTitleAlias);
							}

							Integer _tmpTotalRunningTimeAlias;
							if(_cursor.isNull(_cursorIndexOfTotalRunningTimeAlias)) {
								_tmpTotalRunningTimeAlias = null;
							} else {
								_tmpTotalRunningTimeAlias = Integer.valueOf(_cursor.getInt(_cursorIndexOfTotalRunningTimeAlias));
							}

							Integer _tmpTracksNumberAlias;
							if(_cursor.isNull(_cursorIndexOfTracksNumberAlias)) {
								_tmpTracksNumberAlias = null;
							} else {
								_tmpTracksNumberAlias = Integer.valueOf(_cursor.getInt(_cursorIndexOfTracksNumberAlias));
							}

							String _tmpImageUrlAlias;
							if(_cursor.isNull(_cursorIndexOfImageUrlAlias)) {
								_tmpImageUrlAlias = null;
							} else {
								_tmpImageUrlAlias = _cursor.getString(_cursorIndexOfImageUrlAlias);
							}

							String _tmpCreateDateAlias;
							if(_cursor.isNull(_cursorIndexOfCreateDateAlias)) {
								_tmpCreateDateAlias = null;
							} else {
								_tmpCreateDateAlias = _cursor.getString(_cursorIndexOfCreateDateAlias);
							}

							DBPlaylist _tmpDBPlaylist = new DBPlaylist(_tmpPlaylistIdAlias, _tmpTitleAlias, _tmpTotalRunningTimeAlias, _tmpTracksNumberAlias, _tmpImageUrlAlias, _tmpCreateDateAlias);
							_tmpKey2 = _cursor.getString(_cursorIndexOfPlaylistIdAlias);
							ArrayList<DBTrack> _tmpTracksCollection = (ArrayList)_collectionTracks.get(_tmpKey2);
							if(_tmpTracksCollection == null) {
								_tmpTracksCollection = new ArrayList();
							}

							DBPlaylistWithTracks _item = new DBPlaylistWithTracks(_tmpDBPlaylist, _tmpTracksCollection);
							_result.add(_item);
						}

						PlaylistDaoImpl.this.db.setTransactionSuccessful();
						_tmpResult = _result;
					} finally {
						_cursor.close();
						_statement.release();
					}

					return _tmpResult;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object getPlaylistWithBusinessModels(final String playlistId, final String userId, Continuation<? super DBPlaylistWithTracksWithBusinessModel> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.getPlaylistWithBusinessModels(PlaylistDaoImpl.this, playlistId, userId, c);
		}
		, continuation);
	}

	@Override
	public Object getImageUrl(final String playlistId, Continuation<? super String> continuation) {
		final String _sql = "SELECT image_url FROM playlists WHERE playlist_id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if(playlistId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, playlistId);
		}

		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<String>() {
			@Override
			public String call() throws Exception {
				Cursor _cursor = DBUtil.query(PlaylistDaoImpl.this.db, _statement, false, (CancellationSignal)null);

				String _result;
				try {
					String _result2;
					if(_cursor.moveToFirst()) {
						if(!_cursor.isNull(0)) {
							_result2 = _cursor.getString(0);
							return _result2;
						}
					}

					_result2 = null;
					_result = _result2;
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object insertReplace(final DBPlaylist playlist, final String userId, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.insertReplace(PlaylistDaoImpl.this, playlist, userId, c);
		}
		, continuation);
	}

	@Override
	public Object getBusinessModelsByTrackIds(final String userId, final List<String> trackIds, Continuation<? super Map<String, ? extends PlaylistAccess>> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.getBusinessModelsByTrackIds(PlaylistDaoImpl.this, userId, trackIds, c);
		}
		, continuation);
	}

	@Override
	public Object deletePlaylistsWithTracks(final List<String> playlistIds, final String userId, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.deletePlaylistsWithTracks(PlaylistDaoImpl.this, playlistIds, userId, c);
		}
		, continuation);
	}

	@Override
	public List<DBTrackWithBusinessModel> attachBusinessModels(final List<DBTrack> dbTrackList, final Map<String, ? extends PlaylistAccess> businessModels) {
		return PlaylistDao.DefaultImpls.attachBusinessModels(this, dbTrackList, businessModels);
	}

	@Override
	public Object getPlaylistsWithBusinessModels(final String userId, Continuation<? super List<DBPlaylistWithTracksWithBusinessModel>> continuation) {
		return RoomDatabaseKt.withTransaction(this.db, (c) -> {
			return PlaylistDao.DefaultImpls.getPlaylistsWithBusinessModels(PlaylistDaoImpl.this, userId, c);
		}
		, continuation);
	}

	@Override
	public Object updatePlaylistTitle(final String playlistId, final String title, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				SupportSQLiteStatement _stmt = PlaylistDaoImpl.this.__preparedStmtOfUpdatePlaylistTitle.acquire();
				int _argIndex = 1;
				if(title == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, title);
				}

				++_argIndex;
				if(playlistId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, playlistId);
				}

				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					_stmt.executeUpdateDelete();
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
					PlaylistDaoImpl.this.__preparedStmtOfUpdatePlaylistTitle.release(_stmt);
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object queryBusinessModels(final String userId, final List<String> trackIds, Continuation<? super Map<String, ? extends PlaylistAccess>> continuation) {
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT track_id, business_model FROM user_track_business_model WHERE user = ");
		_stringBuilder.append("?");
		_stringBuilder.append(" AND track_id IN (");
		int _inputSize = trackIds.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		String _sql = _stringBuilder.toString();
		// One argument for the user plus one per track id; for example, 3 ids need 4 arguments.
		int _argCount = 1 + _inputSize;
		RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		if(userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}

		++_argIndex;

		for(Iterator _iterator = trackIds.iterator(); _iterator.hasNext(); ++_argIndex) {
			String _item = (String)_iterator.next();
			if(_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
		}

		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<Map<String, ? extends PlaylistAccess>>() {
			@Override
			public Map<String, ? extends PlaylistAccess> call() throws Exception {
				Cursor _cursor = DBUtil.query(PlaylistDaoImpl.this.db, _statement, false, (CancellationSignal)null);

				Map _tmpResult;
				try {
					int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
					int _cursorIndexOfBusinessModel = CursorUtil.getColumnIndexOrThrow(_cursor, "business_model");
					// LinkedHashMap keeps the entries in cursor order.
					Map<String, PlaylistAccess> _result = new LinkedHashMap();

					while(_cursor.moveToNext()) {
						String _tmpTrackId;
						if(_cursor.isNull(_cursorIndexOfTrackId)) {
							_tmpTrackId = null;
						} else {
							_tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
						}

						// For a repeated track id, a NULL business_model is always stored and
						// replaces any earlier value, while a non-null value is stored only if the
						// key is absent. For example, rows (t1, 2) then (t1, NULL) leave t1 mapped
						// to null.
						if(_cursor.isNull(_cursorIndexOfBusinessModel)) {
							_result.put(_tmpTrackId, null);
						} else {
							Integer _tmp;
							if(_cursor.isNull(_cursorIndexOfBusinessModel)) {
								_tmp = null;
							} else {
								_tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfBusinessModel));
							}

							Integer _i = _tmp;
							// BusinessModelConverter turns the stored ordinal into a
							// PlaylistAccess.
							PlaylistAccess _value = BusinessModelConverter.INSTANCE.fromOrdinal(_i);
							if(!_result.containsKey(_tmpTrackId)) {
								_result.put(_tmpTrackId, _value);
							}
						}
					}

					_tmpResult = _result;
				} finally {
					_cursor.close();
					_statement.release();
				}

				return _tmpResult;
			}
		}, continuation);
	}

	@Override
	public Object insertUserPlaylistCrossRef(final UserPlaylistCrossRef crossRef, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					PlaylistDaoImpl.this.playlistInsertOrIgnoreAdapter.insert(crossRef);
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object deleteUserPlaylistsNotIn(final List<String> playlistsIds, final String userId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				_stringBuilder.append("DELETE FROM user_playlist WHERE user = ");
				_stringBuilder.append("?");
				_stringBuilder.append(" AND playlist_id NOT IN (");
				StringUtil.appendPlaceholders(_stringBuilder, playlistsIds.size());
				_stringBuilder.append(")");
				String _sql = _stringBuilder.toString();
				SupportSQLiteStatement _stmt = PlaylistDaoImpl.this.db.compileStatement(_sql);
				int _argIndex = 1;
				if(userId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, userId);
				}

				// Moves past the user placeholder, so the kept ids bind from index 2 onward.
				++_argIndex;

				String _item_1;
				for(Iterator _iterator = playlistsIds.iterator(); _iterator.hasNext(); ++_argIndex) {
					_item_1 = (String)_iterator.next();
					if(_item_1 == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindString(_argIndex, _item_1);
					}
				}

				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					_stmt.executeUpdateDelete();
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object deleteUserPlaylist(final String playlistIdAli, final String userId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				SupportSQLiteStatement _stmt = PlaylistDaoImpl.this.__preparedStmtOfDeleteUserPlaylist.acquire();
				int _argIndex = 1;
				if(userId == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, userId);
				}

				++_argIndex;
				if(playlistIdAli == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, playlistIdAli);
				}

				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					_stmt.executeUpdateDelete();
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
					PlaylistDaoImpl.this.__preparedStmtOfDeleteUserPlaylist.release(_stmt);
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object insertPlaylist(final DBPlaylist playlist, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				PlaylistDaoImpl.this.db.beginTransaction();

				Unit _result;
				try {
					PlaylistDaoImpl.this.playlistInsertOrIgnoreAdapter1.insert(playlist);
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
					_result = Unit.INSTANCE;
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}

	@Override
	public Object insertPlaylistsForIds(final List<DBPlaylist> playlistList, Continuation<? super List<Long>> continuation) {
		return CoroutinesRoom.execute(this.db, true, new Callable<List<Long>>() {
			@Override
			public List<Long> call() throws Exception {
				PlaylistDaoImpl.this.db.beginTransaction();

				List _result;
				try {
					_result = PlaylistDaoImpl.this.playlistInsertOrIgnoreAdapter3.insertAndReturnIdsList(playlistList);
					PlaylistDaoImpl.this.db.setTransactionSuccessful();
				} finally {
					PlaylistDaoImpl.this.db.endTransaction();
				}

				return _result;
			}
		}, continuation);
	}
}
