/*
 * Unchecked exception wrapping a SocialErrorResponse; its localized message is that response's
 * toString().
 */
package net.bravatec.api.register.result

import app.social.SocialErrorResponse

data class SocialErrorException(
    val response: SocialErrorResponse
) : RuntimeException() {
    override fun getLocalizedMessage(): String? {
        return response.toString()
    }
}
