/*
 * Contract for row holders that render a PlayableItem.
 */
package app.loading

interface Bindable {

    fun bind(data: PlayableItem)
}
