/*
 * Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast), which no
 * registry reachable here serves, and for the Cast receiver behind it: there is no Cast device on
 * this machine. It plays the receiver's part for the app's transfer code: it keeps what a receiver
 * reports back (play/pause, the current item index and position), and answers the player commands
 * the app sends it. The queue load itself goes through the SDK's RemoteMediaClient, which has no
 * session here, so the stand-in holds no playlist of its own and its position does not advance.
 */
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.cast.framework.CastContext;

public class CastPlayer extends SimpleBasePlayer {
    private static final Player.Commands COMMANDS = new Player.Commands.Builder()
            .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_SEEK_TO_DEFAULT_POSITION,
                    COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_MEDIA_ITEM, COMMAND_GET_CURRENT_MEDIA_ITEM,
                    COMMAND_GET_TIMELINE, COMMAND_RELEASE)
            .build();

    private final CastContext castContext;
    private final MediaItemConverter mediaItemConverter;

    private boolean playWhenReady;
    private int currentIndex;
    private long positionMs;

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
    }

    /** True while a Cast session of the SDK is connected; never here. */
    public boolean isCastSessionAvailable() {
        return castContext != null && castContext.getSessionManager().getCurrentCastSession() != null;
    }

    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
                .setPlaybackState(Player.STATE_IDLE)
                .setCurrentMediaItemIndex(currentIndex)
                .setContentPositionMs(positionMs)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        playWhenReady = false;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (mediaItemIndex != C.INDEX_UNSET) currentIndex = mediaItemIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        return Futures.immediateVoidFuture();
    }
}
