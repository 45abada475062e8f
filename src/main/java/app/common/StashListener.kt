/*
 * Single-method callback that receives each updated value of type T.
 */
package app.common

@Deprecated("Don't use it. Will be removed after converting the UserStashRepository to Kotlin.", level = DeprecationLevel.WARNING)
interface StashListener<T> {
    fun onUpdate(value: T)
}
