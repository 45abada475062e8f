package net.bravatec.livephish.backend

/**
 * Hands the signed-in user's legacy token to the Volley requests of [BackendHelper], and the
 * user's email to the local stores that key their rows by user.
 */
interface VolleyUserTokenProvider {
    fun execute(callback: VolleyUserTokenProviderCallback)

    fun userEmail(): String
}
