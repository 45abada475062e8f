/*
 * Extends a container source with a show's reviews, notes and recommended show summaries.
 */
package app.container

interface ShowDetails : ContainerSource {

    fun getReviews(): Collection<ShowReview>
    val notes: List<NoteInfo>
    val recommendations: List<ShowSummary>
}
