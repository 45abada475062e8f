/*
 * Wraps a network response body stream with a cleanup action, so callers read the body and then
 * release both with one close call. The success factory reads the connection's input stream, falls
 * back to its error stream, and ties disconnect to close. The error factory carries no stream but
 * still disconnects the connection if one is given.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.http

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * Response emitted to Streaming Requests
 *
 * @property inputStream Nullable InputStream from network connection.
 * @property response Associated Response for stream.
 */
class StreamingResponse(
    val requestName: String,
    val response: Response,
    private val inputStream: InputStream?,
    private val closeAction: (() -> Unit)?
) : Closeable {

    fun stream() = inputStream

    /**
     * Each step has its own try, so a failure closing the stream still lets the close action run.
     */
    override fun close() {
        try {
            inputStream?.close()
        } catch (e: Exception) {
            // NOOP
        }
        try {
            closeAction?.invoke()
        } catch (e: Exception) {
            // NOOP
        }
    }

    companion object {
        fun success(
            requestName: String,
            response: Response,
            connection: HttpURLConnection
        ) = StreamingResponse(
            requestName,
            response,
            try {
                // HttpURLConnection throws IOException here for error status codes, so the body is
                // taken from errorStream instead; the stream is null if that also throws.
                connection.inputStream
            } catch (e: IOException) {
                try {
                    connection.errorStream
                } catch (e: Exception) {
                    null
                }
            }
        ) { connection.disconnect() }

        fun error(
            requestName: String,
            response: Response,
            connection: HttpURLConnection?
        ) =
            StreamingResponse(requestName, response, null) { connection?.disconnect() }
    }
}
