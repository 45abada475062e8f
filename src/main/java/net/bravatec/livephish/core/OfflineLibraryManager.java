/*
 * Keeps a per-user SQLite library of playlists and their tracks and reconciles it with the track
 * files downloaded to the device. Playlist and track rows are written by the sync methods, mostly
 * on a single-thread sync executor. Changes that can alter which tracks are flagged offline end in
 * syncStorage, which runs on a separate single-thread storage executor. It compares offline rows
 * with the files the download manager reports, deletes orphaned files and queues missing
 * downloads. Download results come back through a listener that updates the row flag, the
 * in-memory localTracks map and pendingTrackIds, then notifies the registered progress listeners;
 * getTrackState answers from those two in-memory sets before falling back to the database.
 */
package net.bravatec.livephish.core;

import timber.log.Timber;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.coroutines.Continuation;

import app.core.CipherProvider;
import app.core.LoadStatus;
import app.core.PlaybackPolicy;
import app.core.PlaybackProgressListener;
import app.core.TrackIdFetcher;

import app.common.FormatUtils;
import app.common.LogoutHandler;

import app.util.ConnectivityMonitor;

import app.analytics.AnalyticsFacade;

import app.preferences.UserPreferences;

import subscription.provider.SubscriptionProvider;

import app.subscription3.Subscription;

import app.container.PlaylistContainer;

import app.playback7.PlaybackAccess;
import app.playback7.ReleaseContainer;
import app.playback7.ReleaseContainer.BusinessModel;

import media.StreamLinkProvider;

import app.catalog2.LegacyTrack;
import app.catalog2.Track;

import app.util2.StringUtils;
import app.util2.SupportState;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import net.bravatec.livephish.backend.apimodel.data.ApiTrack;
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends TrackIdFetcher, whose isTrackFavorite and observeFavorites are answered here from the
 * offline flag of the tracks table. The constructor must run before getInstance, since it
 * publishes the static instance and registers the broadcast receivers.
 */
public class OfflineLibraryManager extends TrackIdFetcher {

    /**
     * Source of the current subscription. registerConnectionReceiver adds a listener to it that
     * triggers the same resync as a connection event.
     */
    private final SubscriptionProvider subscriptionProvider;

    /**
     * Gives the current user's email, which is the user key matched against the tracks user column
     * and the playlists user_login column.
     */
    private final VolleyUserTokenProvider userTokenProvider;

    /**
     * Checked in onUserInfoUpdated2 to decide whether a second storage sync is queued.
     */
    private final ConnectivityMonitor connectivityMonitor;

    /**
     * Cascades playlist deletes: each deleted playlists row removes every tracks row whose
     * playlist_id equals the old _id, so deletePlaylist and deleteAllPlaylists only delete from
     * playlists. It is created only in onCreate, not in any upgrade step.
     */
    private static final String
            CREATE_DELETE_TRACKS_TRIGGER_SQL =
            "CREATE TRIGGER " +
                    "delete_tracks_trigger" +
                    "\nAFTER DELETE ON " +
                    PlaylistsColumns.TABLE_NAME + "\nFOR EACH ROW\nBEGIN\n" +
                    "DELETE FROM " + TracksColumns.TABLE_NAME + " WHERE " + TracksColumns.PLAYLIST_ID +
                    " = OLD._id; END;";

    /**
     * Type suffixes start with a space so they can be appended straight after a column name.
     */
    private static final String TEXT_TYPE = " TEXT";

    private static final String INTEGER_TYPE = " INTEGER";

    private static final String COMMA = ",";


    /**
     * Upgrade step to version 2. Together with the two statements below it adds the playlist
     * columns that CREATE_PLAYLISTS_TABLE_SQL already has for fresh installs.
     */
    private static final String ADD_PLAYLIST_IMAGE_URL_SQL =
            "ALTER TABLE " + PlaylistsColumns.TABLE_NAME +
                    " ADD COLUMN " + PlaylistsColumns.IMAGE_URL +
                    TEXT_TYPE;


    private static final String ADD_PLAYLIST_RUNNING_TIME_SQL =
            "ALTER TABLE " + PlaylistsColumns.TABLE_NAME +
                    " ADD COLUMN " + PlaylistsColumns.TOTAL_RUNNING_TIME +
                    TEXT_TYPE;

    private static final String ADD_PLAYLIST_TRACKS_NUMBER_SQL =
            "ALTER TABLE " + PlaylistsColumns.TABLE_NAME +
                    " ADD COLUMN " + PlaylistsColumns.TRACKS_NUMBER +
                    INTEGER_TYPE;

    /**
     * Upgrade step to version 3. Existing rows get a NULL business model, which readBusinessModel
     * maps to null and findTracksMissingBusinessModel picks up for backfilling.
     */
    public static final String ADD_TRACK_BUSINESS_MODEL_SQL =
            "ALTER TABLE " + TracksColumns.TABLE_NAME +
                    " ADD COLUMN " + TracksColumns.BUSINESS_MODEL +
                    INTEGER_TYPE;


    /**
     * Tracks table. The same track id can have several rows, one per playlist it is in, each
     * carrying playlist_id and user. businessModel holds a BusinessModel ordinal, and is_offline
     * holds the offline flag, with 16 written for a failed download.
     */
    static final String CREATE_TRACKS_TABLE_SQL =
            "CREATE TABLE " + TracksColumns.TABLE_NAME + " (" +
                    TracksColumns._ID + " INTEGER PRIMARY KEY," +
                    TracksColumns.TRACK_ID + " TEXT" + COMMA +
                    TracksColumns.TITLE + TEXT_TYPE + COMMA +
                    TracksColumns.SUBTITLE + TEXT_TYPE + COMMA +
                    TracksColumns.DURATION + INTEGER_TYPE + COMMA +
                    TracksColumns.IMAGE_URL + TEXT_TYPE + COMMA +
                    TracksColumns.ARTIST_NAME + TEXT_TYPE + COMMA +
                    TracksColumns.INFO + TEXT_TYPE + COMMA +
                    TracksColumns.DATE + TEXT_TYPE + COMMA +
                    TracksColumns.VENUE_NAME + TEXT_TYPE + COMMA +
                    TracksColumns.CITY + TEXT_TYPE + COMMA +
                    TracksColumns.STATE + TEXT_TYPE + COMMA +
                    TracksColumns.URL + TEXT_TYPE + COMMA +
                    TracksColumns.CONTAINER_TITLE + TEXT_TYPE + COMMA +
                    TracksColumns.IS_OFFLINE + INTEGER_TYPE + COMMA +
                    TracksColumns.PLAYLIST_ID + INTEGER_TYPE + COMMA +
                    TracksColumns.USER + TEXT_TYPE + COMMA +
                    TracksColumns.CONTAINER_ID + INTEGER_TYPE + COMMA +
                    TracksColumns.BUSINESS_MODEL + INTEGER_TYPE + " )";

    /**
     * Upper limit on tracks rows flagged offline for one user, checked by canMarkPlaylistOffline
     * together with the tracks being added.
     */
    private static final int MAX_OFFLINE_TRACKS = 7500;

    /**
     * Users table; it is created here but no method in this class reads or writes it.
     */
    private static final String CREATE_USERS_TABLE_SQL =
            "CREATE TABLE " + UsersColumns.TABLE_NAME + " (" +
                    UsersColumns._ID + " INTEGER PRIMARY KEY," +
                    UsersColumns.LOGIN + TEXT_TYPE + COMMA +
                    UsersColumns.PASSWORD_HASH + INTEGER_TYPE + COMMA +
                    UsersColumns.LAST_LOGIN_TIME + INTEGER_TYPE + " )";

    /**
     * Playlists table. _id is the playlist id taken from the caller, which lets syncPlaylists2
     * replace rows with insertWithOnConflict. if_offline is 1 when the whole playlist is marked
     * for offline use.
     */
    private static final String CREATE_PLAYLISTS_TABLE_SQL =
            "CREATE TABLE " + PlaylistsColumns.TABLE_NAME + " (" +
                    PlaylistsColumns._ID + " INTEGER PRIMARY KEY," +
                    PlaylistsColumns.TITLE + TEXT_TYPE + COMMA +
                    PlaylistsColumns.ARTIST + TEXT_TYPE + COMMA +
                    PlaylistsColumns.TRACK_IDS + TEXT_TYPE + COMMA +
                    PlaylistsColumns.IF_OFFLINE + INTEGER_TYPE + COMMA +
                    PlaylistsColumns.USER_LOGIN + TEXT_TYPE + COMMA +
                    PlaylistsColumns.IMAGE_URL + TEXT_TYPE + COMMA +
                    PlaylistsColumns.TOTAL_RUNNING_TIME + INTEGER_TYPE + COMMA +
                    PlaylistsColumns.TRACKS_NUMBER + INTEGER_TYPE + " )";

    /**
     * Named offline flag values. Only OFFLINE_FLAG_ON is compared in this class; the other methods
     * write the literals 0, 1 and 16.
     */
    public static final Integer OFFLINE_FLAG_PARTIAL = 2;

    public static final Integer OFFLINE_FLAG_OFF = 0;

    public static final Integer OFFLINE_FLAG_ON = 1;

    private final static String TAG = OfflineLibraryManager.class.getSimpleName();

    /**
     * Application context, used for receiver registration, file lookup and content notifications.
     */
    private final Context appContext;

    /**
     * Runs the downloads, reports which track ids already have files, and deletes files; it is
     * given this manager when built.
     */
    private final TrackDownloadManager downloadManager;

    /**
     * Passed to every download started by downloadTrack.
     */
    private final StreamLinkProvider trackDownloader;

    /**
     * Used to resolve business models: a saved container means Purchased.
     */
    private final PlaybackPolicy userStreamingPermissions;

    /**
     * Upper limit on playlists a user may have marked offline, checked by canMarkPlaylistOffline.
     */
    private static final int MAX_OFFLINE_PLAYLISTS = 200;

    private final LibraryDatabaseHelper databaseHelper;

    /**
     * Background playlist syncs run here one at a time, so two rewrites of the same playlist
     * cannot interleave.
     */
    private final Executor syncExecutor = Executors.newSingleThreadExecutor();

    /**
     * Storage syncs run here one at a time. Each queued syncStorage runs in turn and replaces
     * pendingTrackIds and localTracks from the database state at that moment.
     */
    private final Executor storageExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set at the end of construction; getInstance throws until then.
     */
    private static OfflineLibraryManager instance;

    /**
     * Tracks counted as downloaded, keyed by track id. updateLocalTracksState2 fills it from the
     * user's rows flagged 1, syncStorage fills it from those rows that also have a file, and a
     * successful download adds to it.
     */
    private ConcurrentHashMap<String, LegacyTrack> localTracks;

    /**
     * Progress listeners. Copy-on-write, so download callbacks can iterate while listeners are
     * added or removed.
     */
    private CopyOnWriteArraySet<PlaybackProgressListener> listeners;

    /**
     * Ids of tracks queued or downloading. Volatile because syncStorage replaces the whole set on
     * the storage thread instead of editing it.
     */
    private volatile ConcurrentSkipListSet<String> pendingTrackIds = new ConcurrentSkipListSet<>();

    /**
     * The download helpers and the database helper are built before the receivers are registered
     * and before the first read of the tracks table.
     */
    public OfflineLibraryManager(Context appContext,
            PlaybackPolicy userStreamingPermissions,
            UserPreferences preferencesStorage,
            AnalyticsFacade analyticsFacade, CipherProvider cipherProvider,
            VolleyUserTokenProvider userTokenProvider,
            SubscriptionProvider subscriptionProvider, ConnectivityMonitor connectivityMonitor,
            LogoutHandler appLogoutHandler) {
        this.appContext = appContext.getApplicationContext();
        this.userStreamingPermissions = userStreamingPermissions;
        trackDownloader =
                new StreamLinkProvider(this.appContext, this, userStreamingPermissions,
                        preferencesStorage, userTokenProvider, subscriptionProvider,
                        appLogoutHandler);
        downloadManager = new TrackDownloadManager(this.appContext, this,
                cipherProvider);
        databaseHelper = new LibraryDatabaseHelper(this.appContext);

        this.userTokenProvider = userTokenProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.connectivityMonitor = connectivityMonitor;
        // Also subscribes to subscription changes, not only the connection broadcast.
        registerConnectionReceiver();
        registerAccessibleContainersReceiver();

        // Loads localTracks from the current user's rows flagged 1 without checking for files on
        // disk.
        updateLocalTracksState2(userTokenProvider.userEmail());

        instance = this;

        listeners = new CopyOnWriteArraySet<>();
    }

    /**
     * Replaces every tracks row of one playlist with rows built from the playlist's current track
     * list, inside one transaction, keeping each surviving track's offline flag and stored
     * business model. It snapshots (track id, flag, business model) of the old rows, deletes them,
     * then inserts the new list; a track new to the playlist gets flag 0. Example: old rows A
     * flagged 1 with model 0 and B flagged 16, new list A, C: A is reinserted with flag 1 and
     * model 0, C with flag 0, and B is dropped.
     */
    private void rewritePlaylistTracks(final PlaylistContainer playlist,
            final String userLogin) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            String query = TracksColumns.PLAYLIST_ID + "=?";
            String[] queryArgs = new String[]{String.valueOf(playlist.getId())};
            // Same database object as db, since SQLiteOpenHelper hands back its cached instance,
            // so the query, delete and inserts all run inside the transaction.
            Cursor cursor = databaseHelper.getWritableDatabase()
                    .query(TracksColumns.TABLE_NAME, null, query, queryArgs, null, null,
                            null);
            List<TrackOfflineState> states = new ArrayList<>(playlist.size());
            while (cursor.moveToNext()) {
                int is_offline =
                        cursor.getInt(cursor.getColumnIndex(TracksColumns.IS_OFFLINE));
                String trackId = cursor.getString(cursor.getColumnIndex(TracksColumns.TRACK_ID));
                Integer businessModel = null;
                // The business model is carried over only for rows flagged 1; other rows get the
                // model that trackToValues resolves.
                if (is_offline == 1) {
                    int colIndex = cursor.getColumnIndex(TracksColumns.BUSINESS_MODEL);
                    if (!cursor.isNull(colIndex)) {
                        businessModel = cursor.getInt(colIndex);
                    }
                }
                states.add(
                        new TrackOfflineState(trackId, is_offline, businessModel)
                );
            }
            cursor.close();
            int countDeleted = databaseHelper.getWritableDatabase()
                    .delete(TracksColumns.TABLE_NAME, query, queryArgs);
            Timber.tag(TAG).d("delete all tracks from playlist: playlist" +
                    playlist.getName() + ";\ncount" + countDeleted);
            // Reused for every insert. trackToValues rewrites all track columns, business model
            // included, on each pass, and the offline flag is put on both branches below, so no
            // value leaks from one track to the next.
            ContentValues values = new ContentValues();
            Timber.tag(TAG).d("add tracks back to playlist  playlist: playlist: " +
                    playlist.getName() + ";\ncount" + playlist
                    .getTracks().size());
            for (LegacyTrack track : playlist.getTracks()) {
                values = TracksColumns.trackToValues(track, playlist.getId(), userLogin, values,
                        userStreamingPermissions);
                // Linear search for each track, so the rewrite costs new tracks times old rows;
                // matchesTrack compares ids only.
                final Optional<TrackOfflineState> stateOpt = states.stream()
                        .filter(state -> matchesTrack(track, state))
                        .findFirst();
                if (stateOpt.isPresent()) {
                    values.put(TracksColumns.IS_OFFLINE, stateOpt.get().offlineFlag);
                    Integer businessModel = stateOpt.get().businessModel;
                    if (businessModel != null) {
                        values.put(TracksColumns.BUSINESS_MODEL, businessModel);
                    }
                } else {
                    values.put(TracksColumns.IS_OFFLINE, 0);
                }
                // db.insert returns -1 on failure instead of throwing, so a row that fails to
                // insert is skipped and the transaction still commits.
                db.insert(TracksColumns.TABLE_NAME, null, values);
                Timber.tag(TAG).d("syncOnePlaylist(); %s", track);
            }
            db.setTransactionSuccessful();
        } finally {
            // Errors from ending the transaction are swallowed. An exception thrown inside the try
            // still propagates, which for syncPlaylist means to its background task.
            try {
                db.endTransaction();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Stores the model's ordinal on every row of the track that belongs to the user, across all of
     * their playlists. readBusinessModel maps the ordinal back through BusinessModel.values(), so
     * the enum's order must not change. Errors are logged and the transaction ends without being
     * marked successful.
     */
    private void updateBusinessModel(final BusinessModel model, Integer trackId, String userLogin) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(TracksColumns.BUSINESS_MODEL, model.ordinal());
            db.beginTransaction();
            db.update(TracksColumns.TABLE_NAME,
                    values,
                    TracksColumns.TRACK_ID + "= ? AND " + TracksColumns.USER + "= ?",
                    new String[]{String.valueOf(trackId), userLogin});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates every row with this track id regardless of user or playlist, so the failure shows in
     * each playlist holding the track. isTrackDownloadFailed reads it back.
     */
    private void markTrackDownloadFailed(LegacyTrack track) {
        ContentValues values = new ContentValues();
        // 16 marks a failed download
        values.put(TracksColumns.IS_OFFLINE, 16);
        databaseHelper.getWritableDatabase().update(TracksColumns.TABLE_NAME, values,
                TracksColumns.TRACK_ID + "=?", new String[]{String.valueOf(track.getId())});
    }

    /**
     * Starts a download and follows it. The id enters pendingTrackIds first, so getTrackState
     * reports RUNNING. The callback removes it, then records success in localTracks and the row
     * flag, or writes the failure flag, and only then tells the listeners. A null track or login
     * returns without change; syncStorage passes getLocalTrack results, which are null when the
     * row is gone.
     */
    private void downloadTrack(LegacyTrack track, String userLogin) {
        if (track == null) {
            return;
        }
        if (userLogin == null) {
            return;
        }
        pendingTrackIds.add(track.getId());
        downloadManager.downloadTrack(trackDownloader, track, userLogin,
                new TrackDownloadManager.TrackDownloadListener() {
                    @Override
                    public void onDownloadFinished(LegacyTrack track, boolean success) {
                        // Ids come from the callback's track parameter, which shadows the outer
                        // one.
                        pendingTrackIds.remove(track.getId());
                        if (success) {
                            // The cache is updated before listeners are notified, so a listener
                            // that calls getTrackState sees SUCCESSFUL.
                            localTracks.put(track.getId(), track);
                            markTrackDownloaded(track);
                        } else {
                            markTrackDownloadFailed(track);
                        }
                        notifyDownloadFinished(track.getId(), success);
                    }

                    @Override
                    public void onDownloadProgress(LegacyTrack track, int progress) {
                        notifyDownloadProgress(track.getId(), progress);

                    }
                });

    }

    /**
     * Sets flag 1 on every row with the track id, for all users and playlists.
     */
    private void markTrackDownloaded(LegacyTrack track) {
        ContentValues values = new ContentValues();
        values.put(OfflineLibraryManager.TracksColumns.IS_OFFLINE, 1);
        databaseHelper.getWritableDatabase().update(OfflineLibraryManager.TracksColumns.TABLE_NAME,
                values, OfflineLibraryManager.TracksColumns.TRACK_ID + "=?",
                new String[]{String.valueOf(track.getId())});
    }

    /**
     * Collects (track id, container id) pairs for the user's rows that have a NULL business model,
     * as left by the version 3 upgrade. Rows repeat per playlist, and the HashSet folds those
     * repeats through TrackContainerKey equality. Ids are read as integers. Any error is logged,
     * and the pairs collected so far are returned.
     */
    private HashSet<TrackContainerKey> findTracksMissingBusinessModel(String userId) {
        Cursor cursor = null;
        HashSet<TrackContainerKey> tracks = new HashSet<>();
        try {
            cursor = databaseHelper.getWritableDatabase().query(OfflineLibraryManager.TracksColumns.TABLE_NAME,
                    new String[]{OfflineLibraryManager.TracksColumns.TRACK_ID, OfflineLibraryManager.TracksColumns.CONTAINER_ID},
                    OfflineLibraryManager.TracksColumns.USER + "= ? AND " + OfflineLibraryManager.TracksColumns.BUSINESS_MODEL + " IS NULL",
                    new String[]{userId},
                    null, null, null
            );

            // Needed before the isLast loop: on an empty cursor isLast is false and moveToNext
            // never reaches a last row, so the loop would not end.
            if (cursor.getCount() == 0) {
                return tracks;
            }
            // Positions before the first row so the first moveToNext lands on row 0.
            cursor.moveToPosition(-1);

            while (!cursor.isLast()) {
                cursor.moveToNext();

                tracks.add(new TrackContainerKey(cursor.getInt(cursor.getColumnIndex(OfflineLibraryManager.TracksColumns.TRACK_ID)),
                        cursor.getInt(cursor.getColumnIndex(OfflineLibraryManager.TracksColumns.CONTAINER_ID))));
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tracks;
    }

    /**
     * Maps the stored ordinal back to the enum; NULL gives null. An ordinal outside the enum
     * throws ArrayIndexOutOfBoundsException.
     */
    @Nullable
    private BusinessModel readBusinessModel(Cursor cursor) {
        int colIndex = cursor.getColumnIndex(TracksColumns.BUSINESS_MODEL);
        if (cursor.isNull(colIndex)) {
            return null;
        }
        return BusinessModel.values()[cursor.getInt(colIndex)];
    }

    /**
     * Used for backfilling: a saved container gives Purchased, anything else Subscription. Unlike
     * resolveBusinessModel, it never yields Free.
     */
    private BusinessModel determineBusinessModel(TrackContainerKey key) {
        String containerId = String.valueOf(key.containerId);
        return userStreamingPermissions.isContainerSaved(containerId) ?
                BusinessModel.Purchased :
                BusinessModel.Subscription;
    }

    /**
     * Reads through the readable database. An empty playlist id makes queryPlaylistTracks return
     * all of the user's rows instead.
     */
    private ArrayList<LegacyTrack> getPlaylistTracks(String playlistId, String userLogin) {
        return queryPlaylistTracks(databaseHelper.getReadableDatabase(), playlistId, userLogin);
    }

    /**
     * Returns the most recently constructed manager.
     */
    public static OfflineLibraryManager getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("init() method should be called before");
    }

    /**
     * Returns the first tracks row for the id from any user or playlist, parsed by parseTracks, or
     * null if there is none. A null id throws before any query runs.
     */
    private LegacyTrack getLocalTrack(String trackId) {
        if (trackId == null) {
            throw new NullPointerException("trackId is null");
        }
        Cursor cursor = databaseHelper.getWritableDatabase().query(TracksColumns.TABLE_NAME, null,
                TracksColumns.TRACK_ID + "=?", new String[]{trackId}, null, null, null);
        ArrayList<LegacyTrack> tracks = parseTracks(cursor);
        cursor.close();
        if (tracks == null || tracks.isEmpty()) {
            return null;
        } else {
            return tracks.get(0);
        }
    }

    /**
     * Builds Track objects, not ApiTrack. A non-empty playlist id selects that playlist's rows,
     * otherwise all of the user's rows. Title, artist name and container title each fill two
     * constructor arguments, and the date goes through parseDate. Only flag 1 counts as offline,
     * so a failed row (16) reads as not offline, unlike parseTracks, which treats any positive
     * flag as offline.
     */
    private ArrayList<LegacyTrack> queryPlaylistTracks(SQLiteDatabase db, String playlistId,
            String userLogin) {
        Cursor cursor;
        if (!TextUtils.isEmpty(playlistId)) {
            cursor = db.query(TracksColumns.TABLE_NAME, null,
                    TracksColumns.PLAYLIST_ID + "=?", new String[]{playlistId}, null, null,
                    null, null);
        } else {
            cursor =
                    db.query(TracksColumns.TABLE_NAME, null, TracksColumns.USER + "=?",
                            new String[]{String.valueOf(userLogin)},
                            null, null, null);
        }
        List<LegacyTrack> tracks = new LinkedList<>();
        // Empty result returns here; the isLast loop below would not end on an empty cursor.
        if (cursor.getCount() == 0) {
            cursor.close();
            return new ArrayList<>(0);
        }
        // A fresh cursor already sits before the first row, so no rewind is needed.
        while (!cursor.isLast()) {
            cursor.moveToNext();
            Date date = parseDate(
                    cursor.getString(cursor.getColumnIndex(TracksColumns.DATE))
            );
            BusinessModel businessModel = readBusinessModel(cursor);
            LegacyTrack track =
                    new Track(cursor.getString(cursor.getColumnIndex(TracksColumns.TRACK_ID)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.CONTAINER_ID)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.TITLE)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.TITLE)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.ARTIST_NAME)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.ARTIST_NAME)),
                            null, date,
                            cursor.getString(cursor.getColumnIndex(TracksColumns.IMAGE_URL)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.URL)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.VENUE_NAME)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.CITY)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.STATE)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.CONTAINER_TITLE)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.CONTAINER_TITLE)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.INFO)),
                            cursor.getInt(cursor.getColumnIndex(TracksColumns.DURATION)), 0,
                            cursor.getInt(cursor.getColumnIndex(
                                    OfflineLibraryManager.TracksColumns.IS_OFFLINE)) == 1,
                            false, true, SupportState.Unknown, businessModel);

            tracks.add(track);
        }
        cursor.close();
        return new ArrayList<>(tracks);
    }

    /**
     * Emits the subset of the given ids that have a row flagged 1, using one IN query with a
     * placeholder per id. A track with several rows flagged 1 is listed once per matching row. The
     * cursor is closed on both the empty and the filled path before onSuccess.
     */
    private void filterOfflineTrackIds(List<String> trackIds, SingleEmitter<List<String>> observer) throws Exception {
        Cursor cursor = databaseHelper.getReadableDatabase()
                .query(OfflineLibraryManager.TracksColumns.TABLE_NAME,
                        new String[]{OfflineLibraryManager.TracksColumns.TRACK_ID, OfflineLibraryManager.TracksColumns.IS_OFFLINE},
                        TracksColumns.TRACK_ID + " IN (" +
                                buildPlaceholders(trackIds.size()) + ")",
                        trackIds.toArray(new String[0]), null, null, null);
        // Named favorites because observeFavorites treats offline-flagged ids as favourites.
        List<String> favorites = new ArrayList<>();
        if (cursor.getCount() == 0) {
            cursor.close();
            observer.onSuccess(favorites);
            return;
        }
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // Any flag other than 1, including the failure flag 16, is skipped.
            if (cursor.getInt(
                    cursor.getColumnIndex(OfflineLibraryManager.TracksColumns.IS_OFFLINE)) !=
                    OfflineLibraryManager.OFFLINE_FLAG_ON) {
                continue;
            }
            String trackId =
                    cursor.getString(cursor.getColumnIndex(OfflineLibraryManager.TracksColumns.TRACK_ID));
            if (!StringUtils.isBlank(trackId)) {
                favorites.add(trackId);
            }
        }
        cursor.close();
        observer.onSuccess(favorites);
    }

    /**
     * Any subscription change runs the same resync as a connection event; the subscription value
     * itself is not used.
     */
    private void onSubscriptionChanged(Subscription subscription) {
        onUserInfoUpdated2();
    }

    /**
     * Compares track ids only, so every occurrence of an id in the new list matches the first old
     * row with that id.
     */
    private static boolean matchesTrack(final LegacyTrack track, final TrackOfflineState trackState) {
        return trackState.trackId.equals(track.getId());
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Returns n question marks joined by commas, e.g. 3 gives "?,?,?", which fits the capacity
     * 3*2-1 = 5 exactly. Zero or a negative n gives an empty string.
     */
    private String buildPlaceholders(int n) {
        if (n <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(n * 2 - 1);
        builder.append("?");
        for (int i = 1; i < n; i++) {
            builder.append(",?");
        }
        return builder.toString();
    }

    /**
     * Null entries in the set are skipped.
     */
    private void notifyDownloadFinished(String trackId, boolean success) {
        for (PlaybackProgressListener listener : listeners) {
            if (listener != null) {
                listener.onComplete(trackId, success);
            }
        }
    }

    private void notifyDownloadProgress(String trackId, int progress) {
        for (PlaybackProgressListener listener : listeners) {
            if (listener != null) {
                listener.onProgress(trackId, progress);
            }
        }
    }

    /**
     * Rebuilds localTracks only if it was never built, then queues a storage sync for the current
     * user. When connected and subscribed, a second sync is queued behind it on the same storage
     * executor.
     */
    private void onUserInfoUpdated2() {
        Timber.tag(TAG).d("onUserInfoUpdated()");
        if (localTracks == null) {
            Timber.tag(TAG).d("mLocalTracks is null");
            updateLocalTracksState2(userTokenProvider.userEmail());
        }
        syncStorage(userTokenProvider.userEmail());


        if (connectivityMonitor.isConnected() &&
                subscriptionProvider.getSubscription().isUserSubscribed()) {
            syncStorage(userTokenProvider.userEmail());
        }

    }

    /**
     * Three cases: empty or null gives the current time; all digits is read as epoch milliseconds,
     * the form trackToValues writes (e.g. "86400000" is one day after the epoch); anything else
     * goes to FormatUtils.parseDate.
     */
    static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return new Date();
        }
        if (FormatUtils.isNumeric(time)) {
            return new Date(Long.parseLong(time));
        }
        return FormatUtils.parseDate(time);
    }

    private void deleteTrackById(SQLiteDatabase db, int trackId) {
        db.delete(TracksColumns.TABLE_NAME, TracksColumns.TRACK_ID + "=" + trackId, null);
    }

    /**
     * On an "accessible_containers" broadcast it runs refreshAccessibleContainers inside
     * onReceive, which by default is the main thread, so the database work happens there.
     */
    private void registerAccessibleContainersReceiver() {
        BroadcastReceiver mAccessibleContainersReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("accessible_containers".equalsIgnoreCase(intent.getAction())) {
                    refreshAccessibleContainers();
                }
            }
        };
        appContext.registerReceiver(mAccessibleContainersReceiver,
                new IntentFilter("accessible_containers"));
    }

    /**
     * Wires two triggers for onUserInfoUpdated2: the subscription listener and the
     * "CONNECTION_EVENT" broadcast. The action check repeats the filter and compares
     * case-insensitively.
     */
    private void registerConnectionReceiver() {
        BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("CONNECTION_EVENT".equalsIgnoreCase(intent.getAction())) {
                    onUserInfoUpdated2();
                }
            }
        };
        // Registered once per construction, and the listener holds this manager.
        subscriptionProvider.addListener(this::onSubscriptionChanged);
        appContext.registerReceiver(mConnectionReceiver,
                new IntentFilter("CONNECTION_EVENT"));
    }

    /**
     * Reconciles files with the database on the storage executor. It reads the current user's ids
     * flagged 1 (saved) and every user's ids flagged 1 (all), then compares them with the ids that
     * have files (loaded). Files no user flags are deleted, and the user's flagged ids without a
     * file are downloaded. Example: saved {A,B}, all {A,B,C}, loaded {A,D}: D's files are deleted,
     * B is downloaded, C is left alone, and localTracks becomes {A}.
     */
    private void syncStorage(final String userLogin) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Timber.tag(getLogTag()).i("Start storage syncing!");
                // Picks the user's rows by the token provider's current email; the userLogin
                // argument is only passed on to the downloads.
                Cursor cursor = databaseHelper.getReadableDatabase().query(
                        TracksColumns.TABLE_NAME, new String[]{TracksColumns.TRACK_ID},
                        TracksColumns.IS_OFFLINE + "=1 AND " + TracksColumns.USER + "=?",
                        new String[]{String.valueOf(userTokenProvider.userEmail())},
                        null, null, null);
                HashSet<String> savedTrackIds = new HashSet<>();
                // The count check guards the isLast loop, which does not end on an empty cursor.
                if (cursor.getCount() > 0) {
                    while (!cursor.isLast()) {
                        cursor.moveToNext();
                        savedTrackIds.add(cursor.getString(0));
                    }
                }
                cursor.close();
                // No user filter, so a file stays on disk while any user's row still flags it.
                cursor = databaseHelper.getReadableDatabase().query(
                        TracksColumns.TABLE_NAME, new String[]{TracksColumns.TRACK_ID},
                        TracksColumns.IS_OFFLINE + "=1", null,
                        null, null, null);
                final HashSet<String> allTrackIds = new HashSet<>();
                if (cursor.getCount() > 0) {
                    while (!cursor.isLast()) {
                        cursor.moveToNext();
                        allTrackIds.add(cursor.getString(0));
                    }
                }
                cursor.close();
                final HashSet<String> loadedTrackIds = downloadManager.getLoadedTrackIds();
                HashSet<String> filesToDeleteId = new HashSet<>();
                HashSet<String> trackIdsToLoad = new HashSet<>();
                for (String trackId : loadedTrackIds) {
                    if (!allTrackIds.contains(trackId)) {
                        filesToDeleteId.add(trackId);
                    }
                }
                for (String trackId : savedTrackIds) {
                    if (!loadedTrackIds.contains(trackId)) {
                        trackIdsToLoad.add(trackId);
                    }
                }
                // Replaced rather than cleared, so ids pending from an earlier sync that are no
                // longer missing drop out, and each id about to be downloaded already reports
                // RUNNING.
                pendingTrackIds = new ConcurrentSkipListSet<>(trackIdsToLoad);

                // Created here if no earlier load built it, otherwise cleared and refilled in
                // place.
                if (localTracks == null) {
                    localTracks = new ConcurrentHashMap<String, LegacyTrack>(savedTrackIds.size());
                } else {
                    localTracks.clear();
                }
                for (String trackId : savedTrackIds) {
                    // getLocalTrack is queried twice per id, and a track that has a file but no
                    // row stays out of the cache.
                    if (loadedTrackIds.contains(trackId) && getLocalTrack(trackId) != null) {
                        localTracks.put(trackId, getLocalTrack(trackId));
                    }
                }
                for (String trackId : filesToDeleteId) {
                    Timber.tag(OfflineLibraryManager.getLogTag())
                            .i("Track " + trackId + " isn't in database anymore");
                    // Removes the files of tracks that no user flags offline any more.
                    downloadManager.deleteTrackFiles(trackId);
                }
                for (String trackId : trackIdsToLoad) {
                    Timber.tag(OfflineLibraryManager.getLogTag())
                            .i("Track " + trackId + " is in database now. And will be loaded");
                    // Each download uses the first row found for the id in any playlist;
                    // downloadTrack returns early on null.
                    downloadTrack(getLocalTrack(trackId), userLogin);
                }
                // Observers of both provider URIs are told to requery even when nothing changed.
                appContext.getContentResolver().notifyChange(PlaylistsProvider.TRACKS_URI, null);
                appContext.getContentResolver()
                        .notifyChange(PlaylistsProvider.PLAYLISTS_URI, null);
                Timber.tag(getLogTag()).i("Finish storage syncing!");
                return null;
            }
        }.executeOnExecutor(storageExecutor, new Void[0]);
    }


    public void addListener(PlaybackProgressListener listener) {
        listeners.add(listener);
    }

    /**
     * Backfills the business model of the current user's rows that have none, with one update per
     * distinct (track, container) pair, on the calling thread. The login comes from
     * CatalogRepository, not the token provider. Because updateBusinessModel matches by track id
     * and user only, a track seen with two containers ends with the model of whichever pair the
     * set yields last.
     */
    public void refreshAccessibleContainers() {
        String userLogin = CatalogRepository.getInstance().getUserEmail();
        Iterator<TrackContainerKey> trackIdsIt = findTracksMissingBusinessModel(userLogin).iterator();
        while (trackIdsIt.hasNext()) {
            TrackContainerKey trackId = trackIdsIt.next();
            BusinessModel model = determineBusinessModel(trackId);
            updateBusinessModel(model, trackId.trackId, userLogin);
        }
    }

    /**
     * Rewrites one playlist's tracks in a transaction on the calling thread. Unlike
     * rewritePlaylistTracks, it keeps no per-track flags: tracks get flag 1 only when the playlist
     * itself is marked offline. syncStorage then downloads or deletes files to match.
     */
    void addTracksToPlaylist2(final PlaylistContainer container, String userLogin) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete(TracksColumns.TABLE_NAME,
                    TracksColumns.PLAYLIST_ID + "=?",
                    new String[]{String.valueOf(container.getId())});
            // Shared across inserts. When the playlist is not offline no flag is ever put, so the
            // column stays NULL, which every IS_OFFLINE=1 query treats as not offline. The
            // PLAYLIST_ID put here is overwritten by trackToValues for each track.
            ContentValues values = new ContentValues();
            values.put(TracksColumns.PLAYLIST_ID, container.getId());
            boolean isPlaylistOffline = isPlaylistOffline(container.getId());
            for (LegacyTrack track : container.getTracks()) {
                TracksColumns.trackToValues(track, container.getId(), userLogin,
                        values, userStreamingPermissions);
                if (isPlaylistOffline) {
                    values.put(TracksColumns.IS_OFFLINE, 1);
                }
                db.insert(TracksColumns.TABLE_NAME, null, values);
                Timber.tag(TAG).d("addTracksToPlaylist(); %s", track);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        syncStorage(userLogin);
    }

    /**
     * Refills localTracks from the user's rows flagged 1 without checking files on disk, so such
     * tracks report SUCCESSFUL until a syncStorage narrows the set to those with files. A track
     * with rows in several playlists is stored once, and the last parsed row wins.
     */
    void updateLocalTracksState2(String userLogin) {
        Timber.tag(TAG).d("updateLocalTracksState(); user = " + userLogin);
        if (localTracks == null) {
            localTracks = new ConcurrentHashMap<>();
        } else {
            localTracks.clear();
        }
        Cursor cursor = databaseHelper.getWritableDatabase().query(
                OfflineLibraryManager.TracksColumns.TABLE_NAME, null,
                OfflineLibraryManager.TracksColumns.USER + "=? AND " +
                        OfflineLibraryManager.TracksColumns.IS_OFFLINE + "=1",
                new String[]{String.valueOf(userLogin)}, null,
                null, null);
        ArrayList<LegacyTrack> tracks = parseTracks(cursor);
        cursor.close();
        for (LegacyTrack track : tracks) {
            localTracks.put(track.getId(), track);
        }
    }

    /**
     * Checks two limits: the user must have fewer than 200 playlists marked offline, and the
     * user's rows flagged 1 plus numTracks must be at most 7500. Rows count per playlist, so a
     * track in two offline playlists counts twice. Example: 7490 flagged rows with numTracks 10
     * passes (7500), while 11 fails (7501).
     */
    public boolean canMarkPlaylistOffline(int numTracks, String userLogin) {
        Cursor cursor = databaseHelper.getReadableDatabase().query(
                OfflineLibraryManager.PlaylistsColumns.TABLE_NAME,
                new String[]{OfflineLibraryManager.PlaylistsColumns._ID},
                OfflineLibraryManager.PlaylistsColumns.IF_OFFLINE + "=1 AND " +
                        PlaylistsColumns.USER_LOGIN + "=?",
                new String[]{String.valueOf(userLogin)}, null, null, null);

        try {
            if (cursor.getCount() >= MAX_OFFLINE_PLAYLISTS) {
                return false;
            }
            // The first cursor is closed before the variable is reassigned. The finally block
            // closes whichever cursor is current, including on the early return at the playlist
            // limit.
            cursor.close();
            cursor = databaseHelper.getReadableDatabase().query(
                    OfflineLibraryManager.TracksColumns.TABLE_NAME,
                    new String[]{OfflineLibraryManager.TracksColumns._ID},
                    TracksColumns.IS_OFFLINE + "=1 AND " +
                            TracksColumns.USER + "=?",
                    new String[]{String.valueOf(userLogin)}, null, null, null);

            return cursor.getCount() + numTracks <= MAX_OFFLINE_TRACKS;

        } finally {
            cursor.close();
        }

    }

    /**
     * Delegates to syncPlaylist, so its argument checks and background rewrite apply.
     */
    void syncOnePlaylist2(PlaylistContainer playlist, String userLogin) {

        syncPlaylist(playlist, userLogin);
    }

    /**
     * Clears the offline flag on all of the user's tracks and playlists rows, including rows
     * flagged 16, and empties the cache at once. syncStorage then deletes the files that no other
     * user flags.
     */
    public void clearLocalTracks2(String userLogin) {
        Timber.tag(TAG).d("clearLocalTracks(): user - %s", userLogin);
        ContentValues values = new ContentValues(1);
        values.put(TracksColumns.IS_OFFLINE, 0);
        databaseHelper.getWritableDatabase()
                .update(TracksColumns.TABLE_NAME, values,
                        TracksColumns.USER + "=?", new String[]{String.valueOf(userLogin)});

        values.clear();
        values.put(PlaylistsColumns.IF_OFFLINE, 0);
        databaseHelper.getWritableDatabase()
                .update(PlaylistsColumns.TABLE_NAME, values,
                        PlaylistsColumns.USER_LOGIN + "=?", new String[]{String.valueOf(userLogin)});
        localTracks.clear();
        syncStorage(userLogin);

    }

    /**
     * Turns each playlists row into a PlaylistApi, loading its tracks with a separate query per
     * row, so the cost grows with playlists times tracks. Any flag above 0 counts as offline. The
     * cursor is left open for the caller to close.
     */
    public ArrayList<PlaylistContainer> parsePlaylists(Cursor cursor, String userLogin) {
        List<PlaylistContainer> playlists = new LinkedList<>();
        // Empty cursor returns first, because the isLast loop would not end on it.
        if (cursor.getCount() == 0) {
            return new ArrayList<>(0);
        }
        cursor.moveToPosition(-1);
        while (!cursor.isLast()) {
            cursor.moveToNext();
            String playlistId = cursor.getString(cursor.getColumnIndex(PlaylistsColumns._ID));
            // Passes the row's id, so queryPlaylistTracks takes its per-playlist branch.
            ArrayList<LegacyTrack> tracks = new ArrayList<>(getPlaylistTracks(playlistId, userLogin));
            PlaylistApi playlist = new PlaylistApi();
            playlist.setId(playlistId);
            playlist.setTracks(tracks);
            playlist.setName(cursor.getString(cursor.getColumnIndex(PlaylistsColumns.TITLE)));
            playlist.setArtistName(
                    cursor.getString(cursor.getColumnIndex(PlaylistsColumns.ARTIST)));
            playlist.setOffline(cursor.getInt(
                    cursor.getColumnIndex(PlaylistsColumns.IF_OFFLINE)) > 0);
            playlist.setImageUrl(
                    cursor.getString(cursor.getColumnIndex(PlaylistsColumns.IMAGE_URL)));
            playlist.setNumTracks(cursor.getInt(
                    cursor.getColumnIndex(PlaylistsColumns.TRACKS_NUMBER)));
            playlist.setTotalRunningTime(cursor.getInt(
                    cursor.getColumnIndex(PlaylistsColumns.TOTAL_RUNNING_TIME)));

            playlists.add(playlist);
        }
        return new ArrayList<PlaylistContainer>(playlists);
    }


    /**
     * Builds ApiTrack objects from the rows, passing the subtitle column to the constructor. Any
     * flag above 0, including the failure flag 16, marks a track offline. The cursor is rewound to
     * before the first row but not closed, and an empty cursor returns an empty list before the
     * isLast loop.
     */
    public ArrayList<LegacyTrack> parseTracks(Cursor cursor) {
        List<LegacyTrack> tracks = new LinkedList<>();

        if (cursor.getCount() == 0) {
            return new ArrayList<>(tracks);
        }
        cursor.moveToPosition(-1);
        while (!cursor.isLast()) {
            cursor.moveToNext();
            Date date = parseDate(
                    cursor.getString(cursor.getColumnIndex(TracksColumns.DATE)));

            ApiTrack track =
                    new ApiTrack(cursor.getString(cursor.getColumnIndex(TracksColumns.TRACK_ID)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.TITLE)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.SUBTITLE)),
                            cursor.getString(cursor.getColumnIndex(TracksColumns.IMAGE_URL)),
                            cursor.getInt(cursor.getColumnIndex(TracksColumns.DURATION)),
                            cursor.getString(
                                    cursor.getColumnIndex(TracksColumns.CONTAINER_ID)));
            track.setTitle(cursor.getString(cursor.getColumnIndex(TracksColumns.TITLE)));
            track.setArtistName(cursor.getString(
                    cursor.getColumnIndex(TracksColumns.ARTIST_NAME)));
            track.setDescription(cursor.getString(cursor.getColumnIndex(TracksColumns.INFO)));
            track.setDate(date);
            track.setVenueName(
                    cursor.getString(cursor.getColumnIndex(TracksColumns.VENUE_NAME)));
            track.setVenueState(cursor.getString(cursor.getColumnIndex(TracksColumns.STATE)));
            track.setVenueCity(cursor.getString(cursor.getColumnIndex(TracksColumns.CITY)));
            track.setOffline(
                    cursor.getInt(cursor.getColumnIndex(TracksColumns.IS_OFFLINE)) > 0);
            track.setContainerTitle(
                    cursor.getString(cursor.getColumnIndex(TracksColumns.CONTAINER_TITLE)));
            track.setBusinessModel(
                    readBusinessModel(cursor)
            );
            tracks.add(track);
        }
        return new ArrayList<LegacyTrack>(tracks);
    }

    public int getRunningDownloadCount() {
        return downloadManager.countActiveDownloads();
    }

    /**
     * Returns the user's playlists with their tracks, sorted by title with SQLite's default
     * case-sensitive collation, optionally only those flagged offline.
     */
    public List<PlaylistContainer> getPlaylists(boolean onlyOffline, String userLogin) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor;
        if (onlyOffline) {
            cursor = db.query(PlaylistsColumns.TABLE_NAME, null,
                    PlaylistsColumns.IF_OFFLINE + "=1 AND " +
                            PlaylistsColumns.USER_LOGIN + "=?",
                    new String[]{String.valueOf(userLogin)},
                    null, null, PlaylistsColumns.TITLE);
        } else {
            cursor = db.query(PlaylistsColumns.TABLE_NAME, null,
                    PlaylistsColumns.USER_LOGIN + "=?", new String[]{String.valueOf(userLogin)},
                    null, null, PlaylistsColumns.TITLE);
        }
        ArrayList<PlaylistContainer> playlists = this.parsePlaylists(cursor, userLogin);
        cursor.close();
        return playlists;
    }

    public String getCurrentUserEmail() {
        return downloadManager.getFreeSpaceText();
    }

    public int getFailedDownloadCount() {
        return 0;
    }

    public int getSkippedDownloadCount() {
        return 0;
    }

    public int countOfflineTracks(String userId) {
        Cursor cursor = databaseHelper.getReadableDatabase()
                .query(TracksColumns.TABLE_NAME, null,
                        TracksColumns.USER + "=? AND " +
                                TracksColumns.IS_OFFLINE + " = 1",
                        new String[]{String.valueOf(userId)},
                        null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns only the file name, never the path: the plain track file if it exists, otherwise the
     * encoded file, otherwise null.
     */
    public String getLocalFileName(@NonNull String trackId) {
        File mp3 = FormatUtils.getTrackFile(this.appContext, trackId);
        if (mp3.exists()) {
            return mp3.getName();
        }
        File encodedFile = FormatUtils.getEncodedTrackFile(this.appContext, trackId);
        if (encodedFile.exists()) {
            return encodedFile.getName();
        }

        return null;
    }

    /**
     * An empty or null id throws, and an unknown id returns an empty PlaylistApi rather than null.
     * Tracks are loaded with the id as given, then the id is set again from the row.
     */
    public PlaylistContainer getPlaylist(String playlistId, String userLogin) {
        if (TextUtils.isEmpty(playlistId)) {
            throw new IllegalArgumentException("playlistId id shouldn't be 0");
        }
        Cursor cursor = databaseHelper.getReadableDatabase().query(PlaylistsColumns.TABLE_NAME,
                null, PlaylistsColumns._ID + "=?", new String[]{playlistId}, null, null,
                null);
        // moveToFirst on an empty cursor just returns false, so the count check below is still
        // reached.
        cursor.moveToFirst();

        PlaylistApi playlist = new PlaylistApi();

        if (cursor.getCount() == 0) {
            cursor.close();
            return new PlaylistApi();
        }

        playlist.setName(cursor.getString(cursor.getColumnIndex(PlaylistsColumns.TITLE)));
        playlist.setArtistName(cursor.getString(cursor.getColumnIndex(PlaylistsColumns.ARTIST)));
        playlist.setOffline(cursor.getInt(cursor.getColumnIndex(PlaylistsColumns.IF_OFFLINE)) > 0);
        playlist.setId(playlistId);
        playlist.setTracks(new ArrayList<>(getPlaylistTracks(playlist.getId(), userLogin)));
        playlist.setId(cursor.getString(cursor.getColumnIndex(PlaylistsColumns._ID)));
        playlist.setImageUrl(cursor.getString(cursor.getColumnIndex(PlaylistsColumns.IMAGE_URL)));
        cursor.close();
        return playlist;
    }

    /**
     * Returns a raw cursor for the caller to close, sorted by title ignoring ASCII case. The where
     * clause is used as given, with no bound arguments.
     */
    Cursor queryPlaylists(String where) {
        return databaseHelper.getReadableDatabase().query(PlaylistsColumns.TABLE_NAME, null,
                where, null, null, null, PlaylistsColumns.TITLE + " COLLATE NOCASE ASC");
    }

    public int getPendingDownloadCount() {
        return downloadManager.getThreadCount();
    }

    /**
     * Checks in order: cached as downloaded, then pending, then a row with the failure flag, else
     * not loaded. Only the third step reads the database, and a track that is both pending and
     * cached reports SUCCESSFUL.
     */
    public LoadStatus getTrackState(String trackId) {
        if (localTracks != null && localTracks.get(trackId) != null) {
            return LoadStatus.SUCCESSFUL;
        }
        if (pendingTrackIds != null && pendingTrackIds.contains(trackId)) {
            return LoadStatus.RUNNING;
        }
        if (isTrackDownloadFailed(trackId)) {
            return LoadStatus.FAILED;
        }

        return LoadStatus.NOT_LOADED;
    }

    /**
     * A null or empty where returns every row; otherwise the clause is used as given. The caller
     * closes the cursor.
     */
    Cursor queryTracksWhere(String where) {
        if (where != null && !TextUtils.isEmpty(where)) {
            return databaseHelper.getReadableDatabase()
                    .query(TracksColumns.TABLE_NAME, null, where, null, null, null, null);
        }
        return databaseHelper.getReadableDatabase()
                .query(TracksColumns.TABLE_NAME, null, null, null, null, null, null);
    }

    /**
     * A track counts as favourite when some row of it is flagged 1. The result is returned
     * at once, without resuming the continuation.
     */
    @Override
    @Nullable
    public Object isTrackFavorite(
            @NonNull String trackId,
            @NonNull kotlin.coroutines.Continuation<? super Boolean> continuation) {
        // blockingGet runs filterOfflineTrackIds synchronously on the calling thread, because
        // Single.create does its work when subscribed.
        boolean isTrackFavourite =
                !observeFavorites(Collections.singletonList(trackId))
                        .blockingGet()
                        .isEmpty();
        return isTrackFavourite;
    }

    /**
     * Looks only at the first row for the id, from any user or playlist. Query errors are
     * swallowed and read as false. Closing a cursor twice does nothing, so the extra closes before
     * the finally block have no effect.
     */
    public boolean isTrackDownloadFailed(String trackId) {
        Cursor cursor = null;
        try {
            cursor = databaseHelper.getReadableDatabase().query(TracksColumns.TABLE_NAME,
                    new String[]{TracksColumns.IS_OFFLINE},
                    TracksColumns.TRACK_ID + "=?", new String[]{String.valueOf(trackId)},
                    null, null, null);
            if (cursor.getCount() == 0) {
                cursor.close();
                return false;
            }
            cursor.moveToFirst();
            int tiny = cursor.getInt(0);
            if (tiny == 16) {
                cursor.close();
                return true;
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * The title match ignores ASCII case and covers every user's playlists.
     */
    boolean playlistExists(String title) {
        Cursor cursor = databaseHelper.getReadableDatabase().query(PlaylistsColumns.TABLE_NAME,
                new String[]{PlaylistsColumns.IF_OFFLINE}, PlaylistsColumns.TITLE +
                        "= ? COLLATE NOCASE", new String[]{title}, null, null, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Deferred: the query runs each time the Single is subscribed, on the subscribing thread.
     */
    @NotNull
    @Override
    public Single<List<String>> observeFavorites(@NotNull List<String> trackIds) {
        return Single.create(observer -> filterOfflineTrackIds(trackIds, observer));
    }

    /**
     * A missing row and any exception during the query both read as not offline.
     */
    public boolean isPlaylistOffline(String playlistId) {
        try {
            Cursor cursor =
                    databaseHelper.getWritableDatabase()
                            .query(OfflineLibraryManager.PlaylistsColumns.TABLE_NAME,
                                    new String[]{OfflineLibraryManager.PlaylistsColumns.IF_OFFLINE},
                                    PlaylistsColumns._ID + "=?",
                                    new String[]{String.valueOf(playlistId)}, null, null, null);
            if (cursor.getCount() == 0) {
                cursor.close();
                return false;
            }
            cursor.moveToFirst();
            boolean isOffline = cursor.getInt(0) > 0;
            cursor.close();
            return isOffline;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Answers from the cache only, with no database read.
     */
    public boolean isTrackDownloaded(ReleaseContainer track) {
        return localTracks != null && localTracks.get(track.getId()) != null;
    }

    /**
     * Has a side effect: when the user has no row flagged 1 for the track, its id leaves
     * pendingTrackIds, so getTrackState stops reporting RUNNING for it.
     */
    boolean isTrackOfflineForUser(LegacyTrack track, String userLogin) {
        Cursor cursor = databaseHelper.getReadableDatabase().query(
                TracksColumns.TABLE_NAME, new String[]{TracksColumns._ID},
                TracksColumns.TRACK_ID + "=? AND " +
                        TracksColumns.IS_OFFLINE +
                        "=1 AND " + TracksColumns.USER + "=?",
                new String[]{String.valueOf(track.getId()), String.valueOf(userLogin)},
                null, null, null);
        boolean result = cursor.getCount() > 0;
        cursor.close();
        if (!result) {
            pendingTrackIds.remove(track.getId());
        }
        return result;
    }

    /**
     * Does nothing when canMarkPlaylistOffline refuses. Otherwise it sets the playlist's flag,
     * then in a transaction flags 1 every tracks row with that playlist id, failed rows included,
     * and syncStorage downloads whatever is missing.
     */
    public void markPlaylistOffline(final String id, int numTracks, String userLogin) {
        if (!canMarkPlaylistOffline(numTracks, userLogin)) {
            return;
        }

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(OfflineLibraryManager.PlaylistsColumns.IF_OFFLINE, 1);
            db.update(OfflineLibraryManager.PlaylistsColumns.TABLE_NAME, cv,
                    PlaylistsColumns._ID + "=?", new String[]{String.valueOf(id)});
            db.beginTransaction();
            cv = new ContentValues();
            cv.put(OfflineLibraryManager.TracksColumns.IS_OFFLINE, 1);
            db.update(OfflineLibraryManager.TracksColumns.TABLE_NAME, cv,
                    TracksColumns.PLAYLIST_ID + "=?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        syncStorage(userLogin);
        // Notified now, so views refresh without waiting for the queued storage sync.
        appContext.getContentResolver().notifyChange(PlaylistsProvider.TRACKS_URI, null);
        appContext.getContentResolver().notifyChange(PlaylistsProvider.PLAYLISTS_URI, null);
    }

    /**
     * Clears the flag of the playlist and of the user's rows in it, drops the given ids from
     * pendingTrackIds, and reloads the cache from what is still flagged. syncStorage then deletes
     * files no user flags. A track that is also in another offline playlist keeps its flag there,
     * and keeps its file.
     */
    public void removeOfflineTracks(String playlistId, List<String> tracksIds,
            String userLogin) {
        ContentValues values = new ContentValues();
        values.put(PlaylistsColumns.IF_OFFLINE, 0);
        databaseHelper.getWritableDatabase()
                .update(PlaylistsColumns.TABLE_NAME, values,
                        PlaylistsColumns._ID + "=? AND " +
                                PlaylistsColumns.USER_LOGIN + "=?",
                        new String[]{String.valueOf(playlistId), String.valueOf(userLogin)});
        values.clear();
        values.put(TracksColumns.IS_OFFLINE, 0);
        databaseHelper.getWritableDatabase()
                .update(TracksColumns.TABLE_NAME, values,
                        TracksColumns.PLAYLIST_ID + "=? AND " +
                                TracksColumns.USER + "=?",
                        new String[]{String.valueOf(playlistId), String.valueOf(userLogin)});
        // tracksIds only affects the pending set; the database update goes by playlist id.
        for (String trackId : tracksIds) {
            pendingTrackIds.remove(trackId);
        }
        updateLocalTracksState2(userLogin);
        syncStorage(userLogin);
        appContext.getContentResolver().notifyChange(PlaylistsProvider.TRACKS_URI, null);
        appContext.getContentResolver().notifyChange(PlaylistsProvider.PLAYLISTS_URI, null);

    }

    /**
     * Deletes the playlists rows of every user, not only userLogin. The trigger removes their
     * tracks rows, and syncStorage then deletes files no row flags.
     */
    void deleteAllPlaylists(String userLogin) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("DELETE FROM " + PlaylistsColumns.TABLE_NAME);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        syncStorage(userLogin);
    }

    /**
     * The trigger removes the playlist's tracks rows. The given ids leave pendingTrackIds and
     * localTracks at once, even if another playlist still holds them offline; the following
     * syncStorage rebuilds the cache from the database.
     */
    void deletePlaylist(String id, List<String> tracksIds, String userLogin) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete(PlaylistsColumns.TABLE_NAME, PlaylistsColumns._ID + "=?",
                    new String[]{String.valueOf(id)});
            for (String trackId : tracksIds) {
                pendingTrackIds.remove(trackId);
                localTracks.remove(trackId);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        syncStorage(userLogin);
    }

    public void removeListener(PlaybackProgressListener listener) {
        listeners.remove(listener);
    }

    /**
     * Flags every row of the track 1 across users and playlists, then starts its download for the
     * given login.
     */
    public void markTrackOffline(LegacyTrack track, String currentUserLogin) {
        ContentValues values = new ContentValues();
        values.put(OfflineLibraryManager.TracksColumns.IS_OFFLINE, 1);
        databaseHelper.getWritableDatabase().update(OfflineLibraryManager.TracksColumns.TABLE_NAME,
                values, OfflineLibraryManager.TracksColumns.TRACK_ID + "=?",
                new String[]{String.valueOf(track.getId())});
        downloadTrack(track, currentUserLogin);
    }

    public void setDownloadThreads(int threadCount) {
        downloadManager.setThreadCount(threadCount);
    }

    /**
     * Validates on the calling thread, throwing InvalidParameterException for an empty login, an
     * empty playlist id or a null track list. It then rewrites the playlist's rows on the sync
     * executor.
     */
    void syncPlaylist(final PlaylistContainer playlist, final String userLogin) {
        Timber.tag(TAG).i("syncOnePlaylist() %s", playlist.getTitle());
        if (TextUtils.isEmpty(userLogin)) {
            throw new InvalidParameterException("userLogin shouldn't ne empty");
        }
        if (playlist.getId() == null || TextUtils.isEmpty(playlist.getId())) {
            throw new InvalidParameterException("playlistId shouldn't be null");
        }
        if (playlist.getTracks() == null) {
            throw new InvalidParameterException("tracks shouldn't be null");
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                rewritePlaylistTracks(playlist, userLogin);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread after the rewrite has committed, so the
                // storage sync queued here sees the new rows.
                appContext.getContentResolver().notifyChange(PlaylistsProvider.TRACKS_URI, null);
                appContext.getContentResolver()
                        .notifyChange(PlaylistsProvider.PLAYLISTS_URI, null);
                syncStorage(userLogin);
            }
        }.executeOnExecutor(syncExecutor);
    }

    /**
     * Makes the user's playlists rows match the given list in one background transaction. Rows of
     * the user whose id is not listed are deleted, and the trigger removes their tracks; each
     * listed playlist is inserted with CONFLICT_REPLACE, keeping the offline flag of the existing
     * row. No tracks rows are written here. An empty login returns silently, and a null list
     * throws.
     */
    void syncPlaylists2(final ArrayList<PlaylistContainer> playlists, final String userLogin) {
        if (TextUtils.isEmpty(userLogin)) {
            return;
        }
        if (playlists == null) {
            throw new InvalidParameterException("userLogin shouldn't ne empty");
        }
        Timber.tag(TAG).d("syncPlaylists(); count - %s", playlists.size());
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                try {
                    db.beginTransaction();

                    // Bind order matters: the login fills the first placeholder and the ids fill
                    // the NOT IN list. Example with ids 5 and 9: "user_login=? AND _id NOT IN
                    // (?,?)" bound to login, 5, 9.
                    List<String> whereArgs = new ArrayList<>(playlists.size() + 1);
                    whereArgs.add(userLogin);
                    for (PlaylistContainer playlist : playlists) {
                        whereArgs.add(String.valueOf(playlist.getId()));
                    }
                    String where = PlaylistsColumns.USER_LOGIN + "=? AND " +
                            PlaylistsColumns._ID +
                            " NOT IN (" + buildPlaceholders(playlists.size()) + ")";
                    db.delete(PlaylistsColumns.TABLE_NAME, where,
                            whereArgs.toArray(new String[0]));

                    for (PlaylistContainer playlist : playlists) {
                        ContentValues values = PlaylistsColumns.playlistToValues(playlist, userLogin);
                        // Read before the replace deletes the old row, so the flag survives;
                        // playlistToValues does not include it.
                        if (isPlaylistOffline(playlist.getId())) {
                            values.put(PlaylistsColumns.IF_OFFLINE, 1);
                        }
                        db.insertWithOnConflict(PlaylistsColumns.TABLE_NAME, null, values,
                                SQLiteDatabase.CONFLICT_REPLACE);

                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                appContext.getContentResolver().notifyChange(PlaylistsProvider.TRACKS_URI, null);
                appContext.getContentResolver()
                        .notifyChange(PlaylistsProvider.PLAYLISTS_URI, null);
            }
        }.executeOnExecutor(syncExecutor);
    }

    /**
     * Plain insert on the calling thread without conflict handling: with an existing id, insert
     * returns -1 rather than throwing. Tracks are not touched.
     */
    public void syncPlaylist2(PlaylistContainer playlist, String userLogin) {
        ContentValues values = PlaylistsColumns.playlistToValues(playlist, userLogin);
        databaseHelper.getWritableDatabase().insert(PlaylistsColumns.TABLE_NAME, null, values);
        appContext.getContentResolver().notifyChange(PlaylistsProvider.PLAYLISTS_URI, null);
    }

    /**
     * Each step fires for every older version, so 1 to 3 runs both. Bumping DATABASE_VERSION
     * needs a matching branch in onUpgrade.
     */
    private class LibraryDatabaseHelper extends SQLiteOpenHelper {
        static final int DATABASE_VERSION = 3;

        static final String DATABASE_NAME = "Library.db";

        LibraryDatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Fresh installs get the current schema directly, so onUpgrade never runs for them. The
         * trigger is created after the tables it refers to.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TRACKS_TABLE_SQL);
            db.execSQL(CREATE_PLAYLISTS_TABLE_SQL);
            db.execSQL(CREATE_USERS_TABLE_SQL);
            db.execSQL(CREATE_DELETE_TRACKS_TRIGGER_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 2) {
                db.execSQL(ADD_PLAYLIST_IMAGE_URL_SQL);
                db.execSQL(ADD_PLAYLIST_RUNNING_TIME_SQL);
                db.execSQL(ADD_PLAYLIST_TRACKS_NUMBER_SQL);
            }
            if (oldVersion < 3) {
                db.execSQL(ADD_TRACK_BUSINESS_MODEL_SQL);
            }
        }
    }

    /**
     * Column names for the playlists table. _id comes from BaseColumns and holds the caller's
     * playlist id.
     */
    public abstract static class PlaylistsColumns implements BaseColumns {
        static final String TABLE_NAME = "playlists";
        public static final String TITLE = "title";
        static final String ARTIST = "artist";
        static final String TRACK_IDS = "track_ids";
        public static final String IF_OFFLINE = "if_offline";
        public static final String USER_LOGIN = "user_login";
        static final String TOTAL_RUNNING_TIME = "total_running_time";
        static final String TRACKS_NUMBER = "tracks_number";
        static final String IMAGE_URL = "image_url";

        /**
         * Leaves out the offline flag and the track list, so callers add IF_OFFLINE when it must
         * be kept. TRACKS_NUMBER comes from playlist.size().
         */
        static ContentValues playlistToValues(PlaylistContainer playlist, String userLogin) {
            ContentValues values = new ContentValues();
            values.put(PlaylistsColumns._ID, playlist.getId());
            values.put(PlaylistsColumns.TITLE, playlist.getTitle());
            values.put(PlaylistsColumns.ARTIST, playlist.getArtistName());
            values.put(PlaylistsColumns.USER_LOGIN, userLogin);
            values.put(PlaylistsColumns.IMAGE_URL, playlist.getImageUrl());
            values.put(PlaylistsColumns.TRACKS_NUMBER, playlist.size());
            values.put(PlaylistsColumns.TOTAL_RUNNING_TIME, playlist.getTotalRunningTime());
            return values;
        }
    }

    /**
     * Column names shared by the table definition, the queries and trackToValues; renaming one
     * needs a matching schema upgrade.
     */
    public abstract static class TracksColumns implements BaseColumns {
        static final String TABLE_NAME = "tracks";
        static final String TRACK_ID = "track_id";
        static final String TITLE = "title";
        static final String SUBTITLE = "subtitle";
        static final String DURATION = "duration";
        static final String CONTAINER_ID = "container_id";
        static final String IMAGE_URL = "image_url";
        static final String ARTIST_NAME = "artist_name";
        static final String INFO = "info";
        static final String DATE = "date";
        static final String VENUE_NAME = "venue_name";
        static final String CITY = "city";
        static final String STATE = "state";
        static final String URL = "url";
        static final String CONTAINER_TITLE = "container_title";
        static final String IS_OFFLINE = "is_offline";
        public static final String PLAYLIST_ID = "playlist_id";
        static final String USER = "user";
        public static final String BUSINESS_MODEL = "businessModel";

        /**
         * Keeps a model already set on the track. Otherwise: Purchased when its container is
         * saved, Subscription when the user has a subscription, else Free.
         */
        private static @NotNull BusinessModel resolveBusinessModel(
                final LegacyTrack track, final PlaybackAccess streamingPermissions) {
            BusinessModel model = track.getBusinessModel();
            if (model == null) {
                if (streamingPermissions.isContainerSaved(track.getContainerId())) {
                    model = BusinessModel.Purchased;
                } else if (streamingPermissions.hasSubscription()) {
                    model = BusinessModel.Subscription;
                } else {
                    model = BusinessModel.Free;
                }
            }
            return model;
        }

        /**
         * Writes into the ContentValues passed in and returns the same object. It never sets the
         * offline flag, so callers must put it themselves. A missing date is stored as NULL, others
         * as epoch milliseconds in text, which parseDate reads back.
         */
        static ContentValues trackToValues(LegacyTrack track, String playlistId,
                String userLogin, ContentValues values,
                PlaybackPolicy userStreamingPermissions) {
            values.put(TracksColumns.TRACK_ID, track.getId());
            values.put(TracksColumns.TITLE, track.getTitle());
            values.put(TracksColumns.SUBTITLE, track.getArtistName());
            values.put(TracksColumns.DURATION, track.getDuration());
            values.put(TracksColumns.CONTAINER_ID, track.getContainerId());
            values.put(TracksColumns.IMAGE_URL, track.getImageUrl());
            values.put(TracksColumns.ARTIST_NAME, track.getArtistName());
            values.put(TracksColumns.INFO, track.getDescription());
            if (track.getDate() != null) {
                values.put(TracksColumns.DATE, String.valueOf(track.getDate().getTime()));
            } else {
                values.putNull(TracksColumns.DATE);
            }
            values.put(TracksColumns.VENUE_NAME, track.getVenueName());
            values.put(TracksColumns.CITY, track.getVenueCity());
            values.put(TracksColumns.STATE, track.getVenueState());
            values.put(TracksColumns.PLAYLIST_ID, playlistId);
            values.put(TracksColumns.USER, userLogin);
            values.put(TracksColumns.CONTAINER_TITLE, track.getContainerTitle());
            // Stored as the ordinal, so reordering BusinessModel would change the meaning of
            // existing rows.
            values.put(TracksColumns.BUSINESS_MODEL,
                    resolveBusinessModel(track, userStreamingPermissions).ordinal());
            return values;
        }
    }

    /**
     * These names are used only by CREATE_USERS_TABLE_SQL.
     */
    abstract static class UsersColumns implements BaseColumns {
        static final String TABLE_NAME = "users";
        static final String LOGIN = "login";
        static final String PASSWORD_HASH = "password_hash";
        static final String LAST_LOGIN_TIME = "last_login_time";
    }

    /**
     * Snapshot of one old row, taken by rewritePlaylistTracks before it deletes the rows.
     * businessModel is null unless the row was flagged 1 and had a model.
     */
    class TrackOfflineState {
        private final String trackId;
        private final int offlineFlag;
        private final Integer businessModel;

        TrackOfflineState(String track, int flag, Integer businessModel) {
            this.trackId = track;
            this.offlineFlag = flag;
            this.businessModel = businessModel;
        }
    }

    /**
     * Key for the set built by findTracksMissingBusinessModel. equals and hashCode both use the
     * two ids, so rows repeated across playlists fold into one entry.
     */
    class TrackContainerKey {
        private final Integer trackId;
        private final Integer containerId;

        TrackContainerKey(Integer trackId, Integer containerId) {
            this.trackId = trackId;
            this.containerId = containerId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            TrackContainerKey that = (TrackContainerKey) o;

            if (!Objects.equals(trackId, that.trackId)) {
                return false;
            }
            return Objects.equals(containerId, that.containerId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(trackId, containerId);
        }
    }
}
