package diagnostics

import n.a1_2

@a1_2(a1_2.a_2.LIBRARY)
object IssueTrackerUrls {
    /**
     * Compile-time constant, so it can be inlined and used in annotations.
     */
    const val ISSUE_TRACKER_URL = "https://issuetracker.google.com/issues/new?component=413106"
}
