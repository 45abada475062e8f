/*
 * Contract pairing a tour's title with its string identifier.
 */
package app.container

interface TourInfo {

    val title: String
    val tourId: String
}
