/*
 * Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast), which no
 * registry reachable here serves, and for the Cast receiver behind it: there is no Cast device on
 * this machine. It plays the receiver's part for the app's transfer code: it keeps what a receiver
 * reports back (play/pause, the current item index and position), and answers the player commands
 * the app sends it. The queue load itself goes through the SDK's RemoteMediaClient, which has no
 * session here: whoever plays the receiver reports the loaded queue with receiverLoaded (a real
 * CastPlayer learns it from the receiver's media status). Its position does not advance.
 */
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.exoplayer2.MediaItem;
import java.util.List;
import com.google.android.gms.cast.framework.CastContext;

public class CastPlayer extends SimpleBasePlayer {
    private static final Player.Commands COMMANDS = new Player.Commands.Builder()
            .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_SEEK_TO_DEFAULT_POSITION,
                    COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_MEDIA_ITEM, COMMAND_GET_CURRENT_MEDIA_ITEM,
                    COMMAND_GET_TIMELINE, COMMAND_RELEASE, COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, COMMAND_SEEK_TO_NEXT,
                    COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, COMMAND_SEEK_TO_PREVIOUS)
            .build();

    private final CastContext castContext;
    private final MediaItemConverter mediaItemConverter;

    private boolean playWhenReady;
    private int currentIndex;
    private long positionMs;
    private ImmutableList<MediaItemData> queue = ImmutableList.of();

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
    }

    /** True while a Cast session of the SDK is connected, or while the stand-in receiver holds a queue. */
    public boolean isCastSessionAvailable() {
        return !queue.isEmpty()
                || castContext != null && castContext.getSessionManager().getCurrentCastSession() != null;
    }

    /** The receiver's report of a loaded queue: it holds the items and is ready at the start item. */
    public void receiverLoaded(List<MediaItem> items, int startIndex, long startPositionMs) {
        ImmutableList.Builder<MediaItemData> builder = ImmutableList.builder();
        for (int i = 0; i < items.size(); i++) {
            builder.add(new MediaItemData.Builder(i).setMediaItem(items.get(i)).build());
        }
        queue = builder.build();
        currentIndex = startIndex;
        positionMs = startPositionMs;
        invalidateState();
    }

    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
                .setPlaybackState(queue.isEmpty() ? Player.STATE_IDLE : Player.STATE_READY)
                .setPlaylist(queue)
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
        queue = ImmutableList.of();
        return Futures.immediateVoidFuture();
    }
}
