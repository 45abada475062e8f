/*
 * Builds an OkHttp logger that writes full request and response bodies under the OkHttp tag.
 * Credential headers are masked, and credential fields in JSON bodies are rewritten before each
 * line is logged.
 */
package app.http

import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpLogging {

    /**
     * Group 1 keeps the quoted key, the colon and any spaces, and the whole string value is
     * replaced. For example, "password": "a\"b" becomes "password": "██". Number or null values do
     * not match and are not changed.
     */
    private val bodyFieldsToRedact = Regex(
        "(\"(?:password|accessToken|idToken|refresh_token)\"\\s*:\\s*)\"(?:[^\"\\\\]|\\\\.)*\""
    )

    private val logger = HttpLoggingInterceptor.Logger { message ->
        Logger.tag("OkHttp").log(redactBodyFields(message))
    }

    private fun redactBodyFields(message: String): String =
        bodyFieldsToRedact.replace(message, "\$1\"██\"")

    private val headersToRedact = arrayListOf("Authorization", "refresh_token")

    fun buildLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(logger).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // redactHeader makes the logger print those header values masked.
        headersToRedact.forEach { interceptor.redactHeader(it) }

        return interceptor
    }
}
