/*
 * Contract for a single review, linked to its container by an integer ID.
 */
package app.container

interface ShowReview {

    val text: String
    val date: String
    val reviewerName: String
    val containerID: Int
}
