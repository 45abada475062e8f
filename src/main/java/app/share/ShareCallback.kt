package app.share

/** Told when a share's link and picture are ready, or why they could not be fetched. */
interface ShareCallback {
    fun onSuccess()

    fun onFailure(error: Throwable?)
}
