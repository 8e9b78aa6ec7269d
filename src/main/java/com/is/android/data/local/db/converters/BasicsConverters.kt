/*
 * Lets Room store a list of strings as one JSON text column through Gson, and read it back.
 */
package com.`is`.android.data.local.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BasicsConverters {
    private val mGson: Gson = Gson()

    @TypeConverter
    fun stringToStringList(data: String?): ArrayList<String> {
        // A null column reads back as an empty list, not as null.
        if (data == null) return ArrayList()
        val list = mGson.fromJson<Any>(data, object : TypeToken<ArrayList<String>>() {}.type)
        return list as ArrayList<String>
    }

    @TypeConverter
    fun StringListToString(someObjects: ArrayList<String>): String {
        return mGson.toJson(someObjects)
    }
}
