/*
 * Callback invoked when the user's info has been refreshed.
 */
package billing3

@Deprecated("Used only in LP")
interface UserInfoListener {
    fun onUserInfoChanged()
}
