/*
 * Manages one playback session per user. addCallback asks the session API for a playback token. A
 * non-blank token is stored and used as the path of a Firestore document, and snapshots of that
 * document are then watched. When that document no longer exists and has no pending local writes,
 * the current callback may be warned, the event listener hears that playback is inactive, and
 * release tears everything down. The fields carry the shared state: user id and guid, current
 * callback, pending Rx subscription, Firestore registration and the acquired flag.
 * setEventListener must run before stop or any snapshot that ends the session, because both call
 * the listener.
 */
package app.playback4;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import androidx.annotation.Nullable;

import app.util2.RxUtils;
import app.util2.StringUtils;

import app.playback5.PlaybackTokenRequest;
import app.playback5.PlaybackTokenResponse;

import core.TextProvider;

import dagger.Lazy;
import net.bravatec.livephish.R;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;

import logging.Logger;

import preferences.ConcurrentPlaybackPreference;

import io.reactivex.disposables.Disposable;

/**
 * Requests a playback token for the user and listens for updates
 * of the matching Firestore document.
 */

public class PlaybackManager implements ConcurrencyStrategy {
    /**
     * Sent as the third field of every token request.
     */
    private static final String TAG = "Android";
    private final FirebaseFirestore firestore;
    private final Context context;
    private final Lazy<PlaybackSessionApi> tokenServiceProvider;
    private final Lazy<WarningPresenter> notificationsProvider;
    private final Lazy<ConcurrentPlaybackPreference> tokenStoreProvider;
    private final Lazy<TextProvider> userProvider;
    /**
     * Assigned only by setEventListener, and stopAndNotify calls it with no null check.
     */
    @NonNull
    private ConcurrencyEventListener playbackListener;
    @NonNull
    private String userId = "";
    @NonNull
    private String userToken = "";
    @Nullable
    private ConcurrencyCallback playbackCallback;
    /**
     * Non-null while a snapshot listener is active, and addCallback then treats the session as
     * already running.
     */
    @Nullable
    private ListenerRegistration registration;
    /**
     * Starts true and is what isBlocked reports. A non-blank token sets it true, while a blank
     * token or release sets it false.
     */
    private boolean acquired = true;
    /**
     * Pending createSession call. While it is not disposed, addCallback sends no second request.
     */
    @Nullable
    private Disposable subscription;

    public PlaybackManager(final Context context,
                           final Lazy<PlaybackSessionApi> tokenServiceProvider,
                           Lazy<WarningPresenter> notificationsProvider,
                           Lazy<ConcurrentPlaybackPreference> tokenStoreProvider,
                           Lazy<TextProvider> userProvider,
                           final FirebaseFirestore firestore) {
        this.context = context;
        this.tokenServiceProvider = tokenServiceProvider;
        this.notificationsProvider = notificationsProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.userProvider = userProvider;
        this.firestore = firestore;
    }

    /**
     * Does nothing unless the callback reports it is blocked. The callback hears
     * onDalteNix before the warning is shown.
     */
    private void showPlaybackNotification(@NonNull ConcurrencyCallback callback) {
        if (!callback.isConcurrencyBlocked()) {
            return;
        }
        callback.onDalteNix();
        String title = context.getString(R.string.concurrent_playback_title);
        String description = context.getString(R.string.concurrent_playback_description);
        String hint = context.getString(R.string.concurrent_playback_hint);
        notificationsProvider.get().showWarning(title, description, hint);
    }

    /**
     * The listener is told first, and then release clears the callback, stored token and
     * registration. release itself never notifies, so stop and document removal both pass through
     * here.
     */
    private void stopAndNotify() {
        playbackListener.onActiveChanged(false);
        release();
    }

    /**
     * The guid becomes the token field of later requests.
     */
    private void loadUserParams() {
        userId = userProvider.get().getUserId();
        userToken = userProvider.get().getUserGuid();
    }

    @Override
    public void start() {

    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public void addCallback(@NonNull final ConcurrencyCallback callback) {
        // Empty params are logged with a fresh exception for its stack trace and then refilled
        // from the provider, so the method carries on instead of failing.
        if (userId.isEmpty() || userToken.isEmpty()) {
            Logger.error(new IllegalStateException(), "User params are empty");
            loadUserParams();
        }
        Logger.info("startPlayback isAcquired %s, userId %s", registration != null, userId);
        this.playbackCallback = callback;
        // The new callback hears onSessionEnded at once, even when an existing session is reused
        // below.
        callback.onSessionEnded();
        if (registration != null) {
            return;
        }
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }

        // The token saved by listenForUpdates is sent along. After release it has been set to
        // null.
        PlaybackTokenRequest request = new PlaybackTokenRequest(userId, userToken,
                TAG, tokenStoreProvider.get().getPlaybackToken());
        // A success goes to onTokenReceived. A failure is only logged and leaves acquired and
        // registration unchanged.
        subscription = tokenServiceProvider.get().createSession(request)
                .compose(RxUtils.maybeIoMain())
                .subscribe(PlaybackManager.this::onTokenReceived, PlaybackManager::onTokenError);
    }

    /**
     * A blank token marks the session as not acquired and tells any callback onDalteNix. No
     * Firestore listener is registered in that case.
     */
    private void onTokenReceived(final PlaybackTokenResponse response) throws Exception {
        if (!StringUtils.isBlank(response.getPlaybackToken())) {
            acquired = true;
            listenForUpdates(response.getPlaybackToken());
        } else {
            acquired = false;
            if (playbackCallback != null) {
                playbackCallback.onDalteNix();
            }
            Logger.warn("Playback token is empty.");
        }
    }

    private static void onTokenError(final Throwable error) throws Exception {
        Logger.error(error, "Failed to get playback token.");
    }

    @Override
    public void removeCallback(@Nullable ConcurrencyCallback callback) {
        // Reference comparison, so only the callback currently held is cleared and any other
        // instance is ignored.
        if (playbackCallback == callback) {
            playbackCallback = null;
        }
    }

    @Override
    public void stop() {
        // Cleared so that the next addCallback reloads both values from the provider.
        userId = "";
        userToken = "";
        stopAndNotify();
    }

    @Override
    public void setUser(@NonNull String id, @NonNull String token) {
        // Only stores the values, and no request is sent until addCallback.
        userId = id;
        userToken = token;
    }

    @Override
    public boolean isBlocked() {
        return acquired;
    }

    @Override
    public void setEventListener(
            @NonNull final ConcurrencyEventListener eventListener) {
        playbackListener = eventListener;
    }

    @Override
    public void release() {
        // Disposing stops a pending token call, so onTokenReceived cannot register a listener
        // after release.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        playbackCallback = null;
        acquired = false;
        // Clearing the stored token means the next request carries null instead of the old token.
        tokenStoreProvider.get().setPlaybackToken(null);
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    private void onSnapshotUpdate(final DocumentSnapshot snapshot,
                                  final FirebaseFirestoreException error) {
        // Checks run in order. An error or a null snapshot is only logged and playback goes on,
        // and a document that exists or has pending local writes also keeps it.
        if (error != null) {
            Logger.error(error, "Failed to get snapshot update.");
        } else if (snapshot == null) {
            Logger.info("DocumentSnapshot is null.");
        } else if (snapshot.getMetadata().hasPendingWrites() || snapshot.exists()) {
            // Playback continues.
        } else {
            // Runs before stopAndNotify because release sets playbackCallback to null.
            if (playbackCallback != null) {
                showPlaybackNotification(playbackCallback);
            }
            stopAndNotify();
        }
    }

    private void listenForUpdates(@NonNull final String token) {
        // The token is saved before registering, and the token string itself is used as the
        // Firestore document path.
        tokenStoreProvider.get().setPlaybackToken(token);
        registration = firestore.document(token).addSnapshotListener(this::onSnapshotUpdate);
    }
}
