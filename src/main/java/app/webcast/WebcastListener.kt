/*
 * Both click callbacks default to empty bodies; implementers override only needed ones.
 */
package app.webcast

interface WebcastListener {

    fun onWatchClick(webcastData: WebcastData) {}

    fun onItemClick(webcastData: WebcastData) {}
}
