package analytics.di

import app.analytics.SessionState

/**
 * What AnalyticsFacade starts its trackers with: the AppsFlyer key (sessionId), the Amplitude key
 * (sessionToken) and whether analytics runs at all. The trackers' servers are stand-ins here, so
 * the keys are local ones.
 */
class AnalyticsInitValues(
    override val sessionId: String = "local-appsflyer-key",
    override val sessionToken: String = "local-amplitude-key",
    override val isSessionActive: Boolean = true,
) : SessionState
