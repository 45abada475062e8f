/*
 * Contract summarizing a show; its venue, artist and subtitle values may be null.
 */
package app.container

interface ShowSummary {

    val venueCity: String?
    val venueState: String?
    val venueName: String?
    val artistName: String?
    val imageUrl: String
    val title: String
    val subtitle: String?
    val date: String
    val containerId: String
}
