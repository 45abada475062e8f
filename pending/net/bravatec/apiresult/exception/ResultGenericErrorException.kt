package net.bravatec.apiresult.exception

import oz.ApiResult

class ResultGenericErrorException(val genericError: ApiResult.GenericError<*>) :
    RuntimeException() {

    /**
     * No message is passed up, so the suffix is empty, giving "<error>, ".
     */
    override val localizedMessage: String?
        get() = "$genericError, ${super.localizedMessage ?: ""}"
}
