/*
 * Declares the PreferenceRoom entity for the stored rating state: when it was last shown, the
 * dates of use, an accumulated weight and whether the user already rated.
 */
package net.bravatec.rate_app.data.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity
import com.skydoves.preferenceroom.TypeConverter
import dateconverter.DateListConverter
import java.util.Date

@PreferenceEntity("RateApp")
internal open class RateApp {

    @KeyName("lastShownTimestamp")
    @JvmField
    val lastShownTimestamp: Long = -1

    @KeyName("usedDates")
    @JvmField
    @TypeConverter(DateListConverter::class)
    var usedDates: List<Date>? = null

    @KeyName("accumulatedWeight")
    @JvmField
    var accumulatedWeight: Int = 0

    @KeyName("hasAlreadyRated")
    @JvmField
    var hasAlreadyRated: Boolean = false

}
