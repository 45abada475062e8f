package scanner

/**
 * Told when a switch (the scanner's flashlight) turns on or off.
 */
fun interface ToggleListener {
    fun onEnabledChanged(enabled: Boolean)
}
