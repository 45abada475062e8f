/*
 * Declares a call that returns an OkHttp Response when executed, and can be aborted.
 */
package network

import okhttp3.Response
import java.io.IOException

internal interface Call {
    @Throws(IOException::class)
    fun execute(): Response

    fun abort()
}
