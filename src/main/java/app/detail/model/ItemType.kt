/*
 * Declares seven constant kinds of detail items, none carrying data.
 */
package app.detail.model

enum class ItemType {
    ViewPlans, Section, Track, Note, Review, AddReview, Recommendation
}
