package concurrency

/** What a screen does when the user asks to retry after a lost connection. */
fun interface RetryAction {
    fun onRetry()
}
