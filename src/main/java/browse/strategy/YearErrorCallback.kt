/*
 * Adapts an error lambda to ErrorHandler and passes each error through to it unchanged.
 */
package browse.strategy

import app.common.ErrorMessage
import app.core.ErrorHandler

internal class YearErrorCallback(private val errorHandler: (ErrorMessage) -> Unit) : ErrorHandler {

    override fun onError(error: ErrorMessage) {
        errorHandler(error)
    }
}
