/*
 * Builds an AudioFocusPlayer over a real ExoPlayer, a DefaultQueueManager with a ShuffleStrategy,
 * and a CompositePlaybackListener. The first test drives the player, then reads the result from
 * the queue, the ExoPlayer and the listener's queue resets. The second test works on the queue
 * manager alone. Every media item points at the same generated WAV, so playback needs no network.
 */
package player.queue

import android.os.Handler
import android.os.Looper
import app.audiofocus.AudioFocusHelper
import app.audiofocus.VolumeController
import app.playback.core.PlayerListener
import app.playback.core2.CompositePlaybackListener
import cast.client.CastPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.cast.AudioFocusPlayer
import playback.util.uuid
import shuffle.ShuffleStrategy
import java.io.File
import java.io.RandomAccessFile

/** The local queue player over a real ExoPlayer, playing a generated tone WAV. */
@RunWith(RobolectricTestRunner::class)
class QueuePlayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val exo = ExoPlayer.Builder(context).build()
    private val listener = CompositePlaybackListener(CastPlayer(context) { error("no Cast device") })
    private val queue = DefaultQueueManager(ShuffleStrategy())
    /**
     * Each call maps straight onto the ExoPlayer, so any volume or play/pause change made by
     * AudioFocusHelper lands on the same player the tests check.
     */
    private val volume = object : VolumeController {
        override val volume get() = exo.volume
        override val isPlaying2 get() = exo.isPlaying
        override fun setVolume(volume: Float) { exo.volume = volume }
        override fun pause2() = exo.pause()
        override fun resume() = exo.play()
    }
    private val player = AudioFocusPlayer(
        AudioFocusHelper(context, volume, AudioAttributes.DEFAULT, Handler(Looper.getMainLooper())),
        exo, queue, listener
    )

    /**
     * Runs after each test, so each test starts from a new ExoPlayer.
     */
    @After fun release() = player.release()

    /**
     * Items get mediaIds "track1".."trackN" and a "uuid" extra "u1".."uN". The queue assertions
     * compare these uuids.
     */
    private fun items(n: Int): List<MediaItem> {
        val wav = toneWav(File(context.cacheDir, "tone.wav"))
        return (1..n).map { i ->
            MediaItem.Builder().setMediaId("track$i").setUri(wav.toURI().toString())
                .setMediaMetadata(MediaMetadata.Builder().setTitle("Track $i")
                    .setExtras(android.os.Bundle().apply { putString("uuid", "u$i") }).build())
                .build()
        }
    }

    /**
     * Each round moves the main looper on by 20 ms and sleeps 20 ms for real. It gives up silently
     * after 200 rounds, leaving the next assertion to report the failure.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun playsAQueueAndShufflesAroundTheCurrentTrack() {
        val reset = mutableListOf<List<MediaItem>>()
        listener.addListener(object : PlayerListener {
            override fun onQueueReset(queue: List<MediaItem>) { reset += queue }
        })
        exo.addListener(listener)
        // Start index 2 makes the third item, "track3", current.
        player.setMediaItems(items(5), 2, 0)
        player.prepare()
        player.play()
        waitFor { exo.isPlaying }
        assertTrue("state ${exo.playbackState} error ${exo.playerError} ${exo.playerError?.cause}", exo.isPlaying)
        assertEquals("track3", player.currentMediaItem?.mediaId)

        player.shuffleModeEnabled = true
        assertTrue(player.shuffleModeEnabled)
        // Shuffling puts the current item (u3) first and keeps all five items.
        assertEquals("u3", queue.items.first().uuid)
        assertEquals(setOf("u1", "u2", "u3", "u4", "u5"), queue.items.map { it.uuid }.toSet())
        assertEquals("track3", player.currentMediaItem?.mediaId)
        assertEquals(queue.items, reset.last())

        player.shuffleModeEnabled = false
        // Turning shuffle off restores the original order.
        assertEquals(listOf("u1", "u2", "u3", "u4", "u5"), queue.items.map { it.uuid })

        player.repeatMode = Player.REPEAT_MODE_ALL
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(Player.REPEAT_MODE_ALL, exo.repeatMode)

        player.seekToNextMediaItem()
        // With shuffle off, next moves from index 2 to index 3.
        waitFor { exo.currentMediaItemIndex == 3 }
        assertEquals("track4", player.currentMediaItem?.mediaId)
        player.pause()
        assertEquals(false, exo.playWhenReady)
    }

    @Test
    fun addingItemsInShuffleKeepsTheOriginalOrderAfterTheItemBefore() {
        val all = items(4)
        queue.setItems(all.take(3))
        queue.setShuffleMode(true, 0)
        val before = queue.items[0].uuid
        // The new item goes at shuffled index 1, and in the original order it goes right after the
        // item that sits at shuffled index 0.
        queue.addItems(1, listOf(all[3]))
        assertEquals("u4", queue.items[1].uuid)
        val at = queue.originalItems.indexOfFirst { it.uuid == before }
        assertEquals("u4", queue.originalItems[at + 1].uuid)
        queue.removeItem(1)
        // Removing it takes it out of the original order too, which leaves 3 items.
        assertEquals(3, queue.originalItems.size)
    }

    companion object {
        /** One second of a 440 Hz tone, 16-bit mono PCM at 8 kHz. */
        fun toneWav(file: File): File {
            // An existing file is reused as it stands, so a cached tone is never rewritten.
            if (file.exists()) return file
            val rate = 8000; val n = rate
            RandomAccessFile(file, "rw").use { f ->
                fun i32(v: Int) = f.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
                fun i16(v: Int) = f.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
                // With n = 8 000 samples, the data is 16 000 bytes and the RIFF size is 16 036.
                // The fmt chunk is 16 bytes, format 1 (PCM), one channel.
                f.writeBytes("RIFF"); i32(36 + n * 2); f.writeBytes("WAVEfmt "); i32(16); i16(1); i16(1)
                // Byte rate is 16 000 (rate × 2 bytes), block align is 2 and there are 16 bits per
                // sample.
                i32(rate); i32(rate * 2); i16(2); i16(16); f.writeBytes("data"); i32(n * 2)
                // The amplitude is 8 000, well within the 16-bit range.
                for (i in 0 until n) i16((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt())
            }
            return file
        }
    }
}
