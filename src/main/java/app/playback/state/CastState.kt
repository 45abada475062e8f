package app.playback.state

/**
 * Where playback runs, as SwitchingPlaybackTracker learns it: on this device until a cast session
 * is ready; radio is tracked by neither until the next container starts.
 */
class CastState {
    private var chromecastDisabled = true
    private var radio = false

    fun setChromecastDisabled(disabled: Boolean) {
        chromecastDisabled = disabled
    }

    fun onRadioStarted() {
        radio = true
    }

    fun onContainerChanged() {
        radio = false
    }

    fun isLocal(): Boolean = !radio && chromecastDisabled

    fun isCast(): Boolean = !radio && !chromecastDisabled
}
