/*
 * Registration side for user-info listeners, kept separate from notification.
 */
package billing3

@Deprecated("Used only in LP")
interface UserInfoListenerRegistry {
    fun addListener(listener: UserInfoListener)
    fun removeListener(listener: UserInfoListener)
}
