/*
 * Pairs a show with business-model tracks; no Room annotations map it.
 */
package app.db.model

data class DBShowWithTracksWithBusinessModel(
    val show: DBShow,
    val trackList: List<DBTrackWithBusinessModel>
)
