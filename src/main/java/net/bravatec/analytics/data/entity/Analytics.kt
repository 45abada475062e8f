/*
 * Declares persisted usage counters and a first-launch flag as a PreferenceRoom entity, from whose
 * annotated fields the library generates accessor code, each value stored under its @KeyName key
 * with the shown default.
 */
package net.bravatec.analytics.data.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity

@PreferenceEntity("Analytics")
open class Analytics {

    @KeyName("successfulSony360OptimizationsCompleted")
    @JvmField
    var successfulSony360OptimizationsCompleted: Int = 0

    @KeyName("showsShared")
    @JvmField
    var showsShared: Int = 0

    @KeyName("tracksShared")
    @JvmField
    var tracksShared: Int = 0

    @KeyName("playlistsShared")
    @JvmField
    var playlistsShared: Int = 0

    @KeyName("ticketsScanned")
    @JvmField
    var ticketsScanned: Int = 0

    @KeyName("hasTheAppAlreadyBeenOpened")
    @JvmField
    var hasTheAppAlreadyBeenOpened: Boolean = false
}
