/*
 * Contract with start and stop notifications for implementers.
 */
package automotive2

interface Callback {
    fun onStart()

    fun onStop()
}
