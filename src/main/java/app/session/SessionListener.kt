/*
 * Lets a session holder read the current session and receive updated ones.
 */
package app.session

interface SessionListener {
    fun updateSession(sessionInfo: SessionInfo)
    fun currentSession(): SessionInfo?
}
