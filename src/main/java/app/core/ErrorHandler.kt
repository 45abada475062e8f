package app.core

import app.common.ErrorMessage

/**
 * An interface to be used to implement an error handler.
 */
fun interface ErrorHandler {
    /**
     * Handle an ErrorMessage instance.
     */
    fun onError(error: ErrorMessage)
}
