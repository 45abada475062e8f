/*
 * Unchecked exception wrapping an ApiResult.GenericError, whose text leads its localized message.
 */
package net.bravatec.apiresult.exception

import result.ApiResult

class ResultGenericErrorException(val genericError: ApiResult.GenericError<*>) :
    RuntimeException() {

    override fun getLocalizedMessage(): String? = "$genericError, ${super.getLocalizedMessage() ?: ""}"
}
