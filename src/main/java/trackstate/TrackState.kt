/*
 * Playback states shown per track, mapped onto indicator views.
 */
package trackstate

enum class TrackState {
    None,
    Loading,
    Paused,
    Playing
}
