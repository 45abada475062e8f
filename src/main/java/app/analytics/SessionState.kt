/*
 * Exposes a session's identifier, its token, and whether it is active.
 */
package app.analytics

interface SessionState {

    val sessionId: String

    val sessionToken: String

    val isSessionActive: Boolean

}
