/*
 * Holds one library-internal constant: the address for filing new issues.
 */
package diagnostics

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object IssueTrackerUrls {
    const val ISSUE_TRACKER_URL = "https://issuetracker.google.com/issues/new?component=413106"
}
