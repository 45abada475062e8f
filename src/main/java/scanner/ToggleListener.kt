package scanner

/** Told when the scanner's flashlight turns on or off. */
fun interface ToggleListener {
    fun onEnabledChanged(enabled: Boolean)
}
