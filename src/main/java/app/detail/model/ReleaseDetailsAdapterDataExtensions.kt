/*
 * Maps each item subtype to its row kind; the when has no else, so a new subtype needs a branch
 * before it compiles.
 */
package app.detail.model

inline fun ReleaseDetailsItem.toViewType(): ItemType {
    return when (this) {
        is Placeholder -> ItemType.ViewPlans
        is SectionData -> ItemType.Section
        is TrackData -> ItemType.Track
        is NoteData -> ItemType.Note
        is ReviewData -> ItemType.Review
        is AddReviewData -> ItemType.AddReview
        is RecommendationData -> ItemType.Recommendation
    }
}
