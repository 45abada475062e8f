/*
 * Base push event for one notification, where source and destinations are bit masks of the
 * companion flags. create builds the masks from flag sets. hasSource and hasDestination test them,
 * and the derived properties split them back into single-bit sets. The JSON form nests the
 * message's own JSON under notificationMessage.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

open class NotificationEvent(
    open val source: Int,
    open val destinations: Int,
    open val buId: String,
    open val notificationMessage: NotificationMessage
) : PushEvent() {

    /**
     * Recomputed on every read, so destinations 3 yields {1, 2}.
     */
    val destinationSet: Set<Int> get() = destinations.getBitwiseValues()
    val sourceSet: Set<Int> get() = source.getBitwiseValues()

    /**
     * True when any bit overlaps, so destinations 3 matches 2, and an argument of 0 always gives
     * false.
     */
    fun hasDestination(destination: Int) = destinations and destination != 0

    fun hasSource(source: Int) = this.source and source != 0

    override fun toJson(): JSONObject = JSONObject().apply {
        put("source", source)
        put("destinations", destinations)
        put("buId", buId)
        put("notificationMessage", notificationMessage.toJson())
    }

    companion object {
        const val UNKNOWN = 0
        const val ENGAGEMENT = 0x01
        const val MOBILE_APP_MESSAGING = 0x02

        /**
         * Shifts right bit by bit from the lowest, adding 1 shl position for each set bit, so 5
         * gives {1, 4} and 0 gives an empty set.
         */
        private fun Int.getBitwiseValues(): Set<Int> {
            val bitValues = mutableSetOf<Int>()
            var position = 0
            var value = this

            while (value != 0) {
                if (value and 1 != 0) {
                    bitValues.add(1 shl position)
                }
                value = value shr 1
                position++
            }
            return bitValues
        }

        fun create(
            sources: Set<Int>,
            destinations: Set<Int>,
            buId: String,
            notificationMessage: NotificationMessage
        ): NotificationEvent {
            // OR-folding merges the flags, so {1, 2} becomes 3 and an empty set becomes 0, the
            // UNKNOWN value.
            return NotificationEvent(
                source = sources.fold(0, Int::or),
                destinations = destinations.fold(0, Int::or),
                buId,
                notificationMessage
            )
        }
    }
}
