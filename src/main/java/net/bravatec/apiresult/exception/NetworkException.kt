package net.bravatec.apiresult.exception

/**
 * Exception connected with network
 */
sealed class NetworkException : RuntimeException() {

    /**
     * Exception when no Internet connection is accessible
     */
    class NoInternetException : NetworkException()

    /**
     * Exception when it's impossible to reach specific server
     */
    class ServerUnreachableException : NetworkException()

    /**
     * Exception when the backend has technical problems
     */
    class BackendTechnicalProblemsException : NetworkException()

    /**
     * Returns the subclass's simple name, e.g. "NoInternetException", since none carries a
     * message.
     */
    override fun getLocalizedMessage(): String? = javaClass.simpleName
}
