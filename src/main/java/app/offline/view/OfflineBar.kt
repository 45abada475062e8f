/*
 * Contract for showing or hiding the bar, optionally with a downloads action.
 */
package app.offline.view

interface OfflineBar {
    fun show(canOpenDownloads: Boolean)

    fun hide()
}
