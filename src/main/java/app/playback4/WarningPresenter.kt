/*
 * Contract for showing a warning with a title, message and help link.
 */
package app.playback4

interface WarningPresenter {
    fun showWarning(title: String, message: String, helpLink: String)
}
