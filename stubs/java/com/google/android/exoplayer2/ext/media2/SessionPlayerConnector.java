/*
 * Stand-in for ExoPlayer's media2 extension (com.google.android.exoplayer:extension-media2), which no
 * registry reachable here serves: a media2 SessionPlayer that drives an ExoPlayer Player. Every
 * command runs on the player's application looper; player events are reported to the registered
 * media2 callbacks. At the end of the playlist play is turned off (the queue stops after its last item).
 */
package com.google.android.exoplayer2.ext.media2;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Pair;
import androidx.media.AudioAttributesCompat;
import androidx.media2.common.MediaItem;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class SessionPlayerConnector extends SessionPlayer {
    private final Player player;
    private final MediaItemConverter converter;
    private final Handler handler;
    private final List<MediaItem> playlist = new ArrayList<>();
    @Nullable private MediaMetadata playlistMetadata;
    @Nullable private AudioAttributesCompat audioAttributes;
    private int lastState = PLAYER_STATE_IDLE;

    public SessionPlayerConnector(Player player, MediaItemConverter converter) {
        this.player = player;
        this.converter = converter;
        this.handler = new Handler(player.getApplicationLooper());
        handler.post(() -> {
            rebuildPlaylist();
            player.addListener(new Player.Listener() {
                @Override public void onEvents(Player p, Player.Events events) {
                    if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                        rebuildPlaylist();
                        notifyCallbacks(cb -> cb.onPlaylistChanged(SessionPlayerConnector.this, new ArrayList<>(playlist), playlistMetadata));
                    }
                    if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) || events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                        MediaItem item = currentItem();
                        notifyCallbacks(cb -> cb.onCurrentMediaItemChanged(SessionPlayerConnector.this, item));
                    }
                    if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_PLAYER_ERROR)) {
                        int state = stateOf(p);
                        if (state != lastState) {
                            lastState = state;
                            notifyCallbacks(cb -> cb.onPlayerStateChanged(SessionPlayerConnector.this, state));
                        }
                        if (p.getPlaybackState() == Player.STATE_BUFFERING || p.getPlaybackState() == Player.STATE_READY) {
                            int buffering = p.getPlaybackState() == Player.STATE_BUFFERING ? BUFFERING_STATE_BUFFERING_AND_STARVED : BUFFERING_STATE_COMPLETE;
                            MediaItem item = currentItem();
                            notifyCallbacks(cb -> cb.onBufferingStateChanged(SessionPlayerConnector.this, item, buffering));
                        }
                    }
                    if (events.contains(Player.EVENT_REPEAT_MODE_CHANGED)) {
                        int mode = p.getRepeatMode();
                        notifyCallbacks(cb -> cb.onRepeatModeChanged(SessionPlayerConnector.this, mode));
                    }
                    if (events.contains(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED)) {
                        int mode = p.getShuffleModeEnabled() ? SHUFFLE_MODE_ALL : SHUFFLE_MODE_NONE;
                        notifyCallbacks(cb -> cb.onShuffleModeChanged(SessionPlayerConnector.this, mode));
                    }
                    if (events.contains(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
                        float speed = p.getPlaybackParameters().speed;
                        notifyCallbacks(cb -> cb.onPlaybackSpeedChanged(SessionPlayerConnector.this, speed));
                    }
                }

                /*
                 * The end of the playlist, heard as it happens (a listener may already have seeked
                 * back by the time onEvents runs): the session is told playback completed and play
                 * is turned off, so the queue stops after its last item (as the media2 extension
                 * does); play() starts it again from the start.
                 */
                @Override public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState != Player.STATE_ENDED) return;
                    notifyCallbacks(cb -> cb.onPlaybackCompleted(SessionPlayerConnector.this));
                    player.setPlayWhenReady(false);
                }

                @Override public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                        long position = newPosition.positionMs;
                        notifyCallbacks(cb -> cb.onSeekCompleted(SessionPlayerConnector.this, position));
                    }
                }
            });
        });
    }

    private interface CallbackCall { void run(PlayerCallback callback); }

    private void notifyCallbacks(CallbackCall call) {
        for (Pair<PlayerCallback, Executor> pair : getCallbacks()) {
            PlayerCallback callback = pair.first;
            pair.second.execute(() -> call.run(callback));
        }
    }

    private static int stateOf(Player p) {
        if (p.getPlayerError() != null) return PLAYER_STATE_ERROR;
        switch (p.getPlaybackState()) {
            case Player.STATE_IDLE: return PLAYER_STATE_IDLE;
            case Player.STATE_ENDED: return PLAYER_STATE_PAUSED;
            default: return p.getPlayWhenReady() ? PLAYER_STATE_PLAYING : PLAYER_STATE_PAUSED;
        }
    }

    private void rebuildPlaylist() {
        playlist.clear();
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            playlist.add(converter.convertToMedia2MediaItem(player.getMediaItemAt(i)));
        }
    }

    @Nullable private MediaItem currentItem() {
        int index = player.getCurrentMediaItemIndex();
        return index >= 0 && index < playlist.size() ? playlist.get(index) : null;
    }

    /** Runs the command on the player's looper and answers with the player's current item. */
    private ListenableFuture<PlayerResult> run(Runnable command) {
        ResolvableFuture<PlayerResult> future = ResolvableFuture.create();
        handler.post(() -> {
            try {
                command.run();
                future.set(new PlayerResult(PlayerResult.RESULT_SUCCESS, currentItem()));
            } catch (RuntimeException e) {
                future.set(new PlayerResult(PlayerResult.RESULT_ERROR_UNKNOWN, currentItem()));
            }
        });
        return future;
    }

    /**
     * Reads a value on the player's looper; a caller on another thread waits for it up to a second
     * (the looper's thread may itself wait for a lock that caller holds: the session's), then gets
     * the fallback.
     */
    private <T> T read(Callable<T> getter, T fallback) {
        try {
            if (android.os.Looper.myLooper() == handler.getLooper()) return getter.call();
            ResolvableFuture<T> future = ResolvableFuture.create();
            handler.post(() -> {
                try { future.set(getter.call()); } catch (Exception e) { future.set(fallback); }
            });
            return future.get(1, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            return fallback;
        }
    }

    @NonNull @Override public ListenableFuture<PlayerResult> play() {
        return run(() -> {
            if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
            if (player.getPlaybackState() == Player.STATE_ENDED) player.seekToDefaultPosition();
            player.play();
        });
    }
    @NonNull @Override public ListenableFuture<PlayerResult> pause() { return run(player::pause); }
    @NonNull @Override public ListenableFuture<PlayerResult> prepare() { return run(player::prepare); }
    @NonNull @Override public ListenableFuture<PlayerResult> seekTo(long position) { return run(() -> player.seekTo(position)); }
    @NonNull @Override public ListenableFuture<PlayerResult> setPlaybackSpeed(float playbackSpeed) {
        return run(() -> player.setPlaybackParameters(new PlaybackParameters(playbackSpeed)));
    }
    @NonNull @Override public ListenableFuture<PlayerResult> setAudioAttributes(@NonNull AudioAttributesCompat attributes) {
        return run(() -> audioAttributes = attributes);
    }
    @Override public int getPlayerState() { return read(() -> stateOf(player), PLAYER_STATE_IDLE); }
    @Override public long getCurrentPosition() { return read(player::getCurrentPosition, UNKNOWN_TIME); }
    @Override public long getDuration() {
        return read(() -> player.getDuration() == C.TIME_UNSET ? UNKNOWN_TIME : player.getDuration(), UNKNOWN_TIME);
    }
    @Override public long getBufferedPosition() { return read(player::getBufferedPosition, UNKNOWN_TIME); }
    @Override public int getBufferingState() {
        return read(() -> player.getPlaybackState() == Player.STATE_BUFFERING ? BUFFERING_STATE_BUFFERING_AND_STARVED
                : player.getPlaybackState() == Player.STATE_READY ? BUFFERING_STATE_COMPLETE : BUFFERING_STATE_UNKNOWN, BUFFERING_STATE_UNKNOWN);
    }
    @Override public float getPlaybackSpeed() { return read(() -> player.getPlaybackParameters().speed, 1f); }
    @Nullable @Override public AudioAttributesCompat getAudioAttributes() { return audioAttributes; }

    @NonNull @Override public ListenableFuture<PlayerResult> setPlaylist(@NonNull List<MediaItem> list, @Nullable MediaMetadata metadata) {
        return run(() -> {
            playlistMetadata = metadata;
            List<com.google.android.exoplayer2.MediaItem> items = new ArrayList<>();
            for (MediaItem item : list) items.add(converter.convertToExoPlayerMediaItem(item));
            player.setMediaItems(items, true);
        });
    }
    @NonNull @Override public ListenableFuture<PlayerResult> setMediaItem(@NonNull MediaItem item) {
        return run(() -> player.setMediaItem(converter.convertToExoPlayerMediaItem(item)));
    }
    @NonNull @Override public ListenableFuture<PlayerResult> addPlaylistItem(int index, @NonNull MediaItem item) {
        return run(() -> player.addMediaItem(Math.min(index, player.getMediaItemCount()), converter.convertToExoPlayerMediaItem(item)));
    }
    @NonNull @Override public ListenableFuture<PlayerResult> removePlaylistItem(int index) { return run(() -> player.removeMediaItem(index)); }
    @NonNull @Override public ListenableFuture<PlayerResult> replacePlaylistItem(int index, @NonNull MediaItem item) {
        return run(() -> {
            player.addMediaItem(index + 1, converter.convertToExoPlayerMediaItem(item));
            player.removeMediaItem(index);
        });
    }
    @NonNull @Override public ListenableFuture<PlayerResult> movePlaylistItem(int fromIndex, int toIndex) {
        return run(() -> player.moveMediaItem(fromIndex, toIndex));
    }
    @NonNull @Override public ListenableFuture<PlayerResult> skipToPreviousPlaylistItem() { return run(player::seekToPreviousMediaItem); }
    @NonNull @Override public ListenableFuture<PlayerResult> skipToNextPlaylistItem() { return run(player::seekToNextMediaItem); }
    @NonNull @Override public ListenableFuture<PlayerResult> skipToPlaylistItem(int index) { return run(() -> player.seekToDefaultPosition(index)); }
    @NonNull @Override public ListenableFuture<PlayerResult> updatePlaylistMetadata(@Nullable MediaMetadata metadata) {
        return run(() -> playlistMetadata = metadata);
    }
    @NonNull @Override public ListenableFuture<PlayerResult> setRepeatMode(int repeatMode) { return run(() -> player.setRepeatMode(repeatMode)); }
    @NonNull @Override public ListenableFuture<PlayerResult> setShuffleMode(int shuffleMode) {
        return run(() -> player.setShuffleModeEnabled(shuffleMode != SHUFFLE_MODE_NONE));
    }
    @Override public int getRepeatMode() { return read(player::getRepeatMode, REPEAT_MODE_NONE); }
    @Override public int getShuffleMode() { return read(() -> player.getShuffleModeEnabled() ? SHUFFLE_MODE_ALL : SHUFFLE_MODE_NONE, SHUFFLE_MODE_NONE); }
    @Nullable @Override public List<MediaItem> getPlaylist() { return read(() -> new ArrayList<>(playlist), null); }
    @Nullable @Override public MediaMetadata getPlaylistMetadata() { return playlistMetadata; }
    @Nullable @Override public MediaItem getCurrentMediaItem() { return read(this::currentItem, null); }
    @Override public int getCurrentMediaItemIndex() { return read(player::getCurrentMediaItemIndex, INVALID_ITEM_INDEX); }
    @Override public int getPreviousMediaItemIndex() { return read(player::getPreviousMediaItemIndex, INVALID_ITEM_INDEX); }
    @Override public int getNextMediaItemIndex() { return read(player::getNextMediaItemIndex, INVALID_ITEM_INDEX); }

    @Override public void close() {
        super.close();
    }
}
