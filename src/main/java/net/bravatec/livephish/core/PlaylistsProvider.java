/*
 * Serves offline playlists and tracks to other components through a read-only content provider
 * under its own authority. query matches the URI against three registered paths. For playlists and
 * tracks it forwards only the selection text to the offline library manager, which is fetched
 * lazily through a Hilt entry point the first time it is needed. delete and update return 0 and
 * insert and getType return null, and the users path yields a null cursor, as any unmatched URI
 * does.
 */
package net.bravatec.livephish.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import dagger.hilt.android.EntryPointAccessors;

import database.AppDatabase;

public class PlaylistsProvider extends ContentProvider {

    public static final String SCHEME = "content";
    public static final String AUTHORITY = "net.bravatec.livephish.playlists";

    public static final Uri AUTHORITY_URI = Uri.parse(SCHEME + "://" + AUTHORITY);

    /**
     * These content URIs correspond to the paths registered in the static matcher below.
     */
    public static final Uri PLAYLISTS_URI = Uri.withAppendedPath(AUTHORITY_URI, "playlists");
    public static final Uri TRACKS_URI = Uri.withAppendedPath(AUTHORITY_URI, "tracks");

    public static final int PLAYLISTS_MATCH = 1;
    public static final int TRACKS_MATCH = 2;
    public static final int USERS_MATCH = 3;

    OfflineLibraryManager database;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, "playlists", PLAYLISTS_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "tracks", TRACKS_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "users", USERS_MATCH);
    }

    /**
     * The lookup waits until the first query and is then cached in the field, so onCreate needs no
     * application context.
     */
    private OfflineLibraryManager getDatabase() {
        if (this.database == null) {
            this.database = EntryPointAccessors
                    .fromApplication(getContext().getApplicationContext(), AppDatabase.class)
                    .getOfflineLibraryManager();
        }

        return this.database;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection arguments and sort order are ignored; only the raw selection
        // string reaches the manager.
        switch (URI_MATCHER.match(uri)) {
            case PLAYLISTS_MATCH:
                return getDatabase().queryPlaylists(selection);

            case TRACKS_MATCH:
                return getDatabase().queryTracksWhere(selection);

            case USERS_MATCH:
            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
