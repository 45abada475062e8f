package player.queue

/**
 * Abstraction for queue state that can be saved and restored.
 */
interface QueueStateStore {
    /**
     * Nullable, so callers must handle a store holding no snapshot.
     */
    val queueInfo: QueueInfo?

    fun applyQueueInfo(queueInfo: QueueInfo)
}
