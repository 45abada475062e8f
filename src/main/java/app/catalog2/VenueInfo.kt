package app.catalog2

import java.util.Date

/**
 * Something that has date venue info.
 */
interface VenueInfo {
    /**
     * Every field may be null; buildContainerTitle skips null or blank ones.
     */
    val performanceDate: Date?
    val venueName: String?
    val venueCity: String?
    val venueState: String?
    val containerTitle: String?
}
