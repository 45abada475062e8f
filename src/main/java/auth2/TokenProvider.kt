/*
 * Supplies token strings through two suspending calls; either may return null.
 */
package auth2

interface TokenProvider {
    suspend fun getToken(): String?

    suspend fun refreshToken(): String?
}
