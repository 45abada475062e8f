/*
 * Read-only view of a concert: identity, date, venue city and state, artist, titles, and whether
 * subscribers can access it.
 */
package app.analytics

import java.util.Date

interface ConcertEvent {

    val id: String?

    val date: Date?

    val venueCity: String?

    val venueState: String?

    val artistName: String?

    val containerTitle: String?

    val title: String?

    val isAvailableForSubscribers: Boolean
}
