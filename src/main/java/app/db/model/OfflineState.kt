/*
 * Lists a track's offline states, each with a fixed integer code.
 */
package app.db.model

enum class OfflineState(val value: Int) {
	NotLoaded(0),
	Loaded(1),
	Loading(2),
	Failed(16)
}
