/*
 * Reports the car connection code by querying a content provider asynchronously and posting what
 * it reads. While the LiveData is active, a registered broadcast receiver starts a fresh query on
 * each update broadcast; going inactive unregisters it and cancels a query not yet started. A
 * missing, malformed or empty reply posts TYPE_NOT_CONNECTED, so each completed query posts a
 * value.
 */
package app.car;

import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.annotation.VisibleForTesting;

/**
 * LiveData that reports the car connection state queried from a content provider.
 */
final class CarConnectionLiveData extends LiveData<Integer> {
    /**
     * One token for every query, so cancelOperation in onInactive can drop a query still waiting
     * to start; one already running still completes and posts.
     */
    private static final int QUERY_TOKEN = 42;

    @VisibleForTesting
    static final String AUTHORITY = "androidx.car.app.connection";

    /**
     * Bare authority URI with the content scheme and no path.
     */
    private static final Uri CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .build();
    private final Context context;
    private final AsyncQueryHandler queryHandler;
    private final ConnectionReceiver receiver;

    CarConnectionLiveData(Context context) {
        this.context = context;
        // The handler binds to the Looper of the thread running this constructor and
        // onQueryComplete runs there; a thread without a Looper makes this constructor throw.
        this.queryHandler = new ConnectionQueryHandler(context.getContentResolver());
        this.receiver = new ConnectionReceiver();
    }

    @Override
    public void onActive() {
        // The receiver is registered before the first query, so an update broadcast that arrives
        // during that query starts another one. Each onInactive must follow an onActive, because unregistering a
        // receiver that is not registered throws.
        context.registerReceiver(receiver, new IntentFilter(
                CarConnection.ACTION_CAR_CONNECTION_UPDATED));
        queryConnectionState();
    }

    @Override
    public void onInactive() {
        context.unregisterReceiver(receiver);
        queryHandler.cancelOperation(QUERY_TOKEN);
    }

    void queryConnectionState() {
        queryHandler.startQuery(
                QUERY_TOKEN,
                /* cookie= */ null,
                CONTENT_URI,
                new String[]{CarConnection.CONNECTION_STATE_COLUMN},
                /* selection= */ null,
                /* selectionArgs= */ null,
                /* orderBy= */ null);
    }

    class ConnectionQueryHandler extends AsyncQueryHandler {
        ConnectionQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(
                int token, Object cookie, Cursor cursor) {
            // postValue may be called from any thread; if several values are posted before the
            // main thread runs, observers see only the last one.
            if (cursor == null) {
                Log.w("CarApp.Conn",
                        "Null response from content provider when checking "
                                + "connection to the car, treating as disconnected");
                postValue(CarConnection.TYPE_NOT_CONNECTED);
                return;
            }

            // getColumnIndex returns -1 when the column is absent, which is treated as
            // disconnected.
            int columnIndex = cursor.getColumnIndex(CarConnection.CONNECTION_STATE_COLUMN);
            if (columnIndex < 0) {
                Log.e(
                        "CarApp.Conn",
                        "Connection to car response is missing the "
                                + "connection type, treating as disconnected");
                cursor.close();
                postValue(CarConnection.TYPE_NOT_CONNECTED);
                return;
            }

            // The cursor starts before the first row, so one moveToNext reaches it; only that
            // first row is read and any further rows are ignored.
            if (!cursor.moveToNext()) {
                Log.e(
                        "CarApp.Conn",
                        "Connection to car response is empty, treating as disconnected");
                cursor.close();
                postValue(CarConnection.TYPE_NOT_CONNECTED);
                return;
            }

            // The raw int is posted as is, so a provider value other than 0, 1 or 2 reaches
            // observers unchanged.
            postValue(cursor.getInt(columnIndex));
            cursor.close();
        }
    }

    class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread; it only starts a query, whose result arrives later in
            // onQueryComplete.
            queryConnectionState();
        }
    }
}
