package automotive

import kn.c_2

/**
 * Both fields carry a c_2 key identical to their property name.
 */
data class AutomotivePlaybackExtras(@c_2("id") val id : String, @c_2("type") val type : PlaybackContext)
