package converter

import androidx.room.TypeConverter
import jn.e_2

internal object StringListConverter {

    private val gson = e_2()

    @JvmStatic
    @TypeConverter
    fun joinStrings(value: MutableList<String>?): String {
        return gson.C(value)
    }

    @JvmStatic
    @TypeConverter
    fun splitStrings(value: String?): MutableList<String> {
        // Parsed as Array<String>, then copied so callers get a mutable list.
        val array: Array<String> = gson.l(value, Array<String>::class.java)
        return array.toMutableList()
    }
}
