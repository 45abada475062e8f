package shuffle

import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

/**
 * Orders the queue for shuffle mode: the current item stays first and the rest follow in random
 * order; turning shuffle off gives back the original order.
 */
class ShuffleStrategy @Inject constructor() {

    /**
     * With a currentIndex inside the list, that item leads the shuffled order; -1 shuffles all.
     */
    fun shuffle(items: MutableList<MediaItem>, currentIndex: Int): List<MediaItem> {
        if (currentIndex !in items.indices) return items.shuffled()
        val current = items.removeAt(currentIndex)
        return listOf(current) + items.shuffled()
    }

    fun reshuffle(
        originalQueue: MutableList<MediaItem>,
        currentExposedQueue: MutableList<MediaItem>,
        currentIndex: Int,
    ): List<MediaItem> = originalQueue
}
