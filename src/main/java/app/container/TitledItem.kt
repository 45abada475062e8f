/*
 * Contract for an item identified by an integer id and a title.
 */
package app.container

interface TitledItem {

    val id: Int

    val title: String
}
