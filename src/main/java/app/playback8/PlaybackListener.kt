/*
 * Re-exposes app.playback.state.PlaybackListener in this package without adding any members.
 */
package app.playback8

interface PlaybackListener : app.playback.state.PlaybackListener
