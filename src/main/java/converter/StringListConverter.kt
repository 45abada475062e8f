/*
 * Room type converters that store a string list as one JSON array string through Gson and read it
 * back into a mutable list.
 */
package converter

import androidx.room.TypeConverter
import com.google.gson.Gson

internal object StringListConverter {

    private val gson = Gson()

    @JvmStatic
    @TypeConverter
    fun joinStrings(value: MutableList<String>?): String {
        // A null list is written as the JSON text null, not as a null column.
        return gson.toJson(value)
    }

    @JvmStatic
    @TypeConverter
    fun splitStrings(value: String?): MutableList<String> {
        val array: Array<String>? = gson.fromJson(value, Array<String>::class.java)
        // A null column or a JSON null gives an empty list, so readers never get null.
        return array?.toMutableList() ?: mutableListOf()
    }
}
