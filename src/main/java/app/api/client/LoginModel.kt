/*
 * Read-only contract exposing a user id and three boolean flags for implementers to supply.
 */
package app.api.client

interface LoginModel {
    val userId: String
    val isSubscriber: Boolean
    val mayProceedOffline: Boolean
    val isHifiSubscriber: Boolean
}
