package app.playback4

/**
 * Adds runtime on/off switching; ConcurrencyManager swaps its inner strategy to do it.
 */
interface ToggleableConcurrencyStrategy : ConcurrencyStrategy {

    /**
     * Disables the concurrency strategy.
     */
    fun disableConcurrency()

    /**
     * Enables the concurrency strategy.
     */
    fun enableConcurrency()
}
