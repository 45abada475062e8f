/*
 * Holds one review's text, with an optional date and author.
 */
package app.detail.model

data class ReviewData(val date: String?, val author: String?, val review: String): ReleaseDetailsItem()
