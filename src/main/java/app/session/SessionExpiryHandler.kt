/*
 * Declares one no-argument callback, handleExpiry, that returns nothing.
 */
package app.session

interface SessionExpiryHandler {
    fun handleExpiry()
}
