/*
 * Lets a row holder fill its views from any detail-list item.
 */
package app.detail.model

interface DataBindable {
    fun bind(data: ReleaseDetailsItem)
}
