/*
 * Describes an artist activity as mutable properties, with optional origin, action and type values
 * taken from AnalyticsEvents2 enums.
 */
package app.analytics2

interface ArtistActivity {
    var origin: AnalyticsEvents2.WatchEvents.WatchOrigin?
    var title: String
    var subtitle: String
    var artistId: String
    var artistName: String
    var action: AnalyticsEvents2.WebcastEvents.EventCategory?
    var type: AnalyticsEvents2.WebcastEvents.EventType?
    var date: String
}
