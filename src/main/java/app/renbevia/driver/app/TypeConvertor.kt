/*
 * Room type converters: a list of strings is stored as one comma-joined string, and a
 * CurrentSuggestedModel is stored as Gson JSON. Null maps to null in both directions.
 */
package app.renbevia.driver.app

import android.text.TextUtils

import androidx.room.TypeConverter

import app.renbevia.driver.feat.suggested.logic.CurrentSuggestedModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class TypeConvertor {
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // An empty string reads as null, and fromList also turns an empty list into null, so an
        // empty list comes back as null. For example, "a,,b," reads as [a, "", b].
        return if (value.isNullOrEmpty()) {
            null
        } else {
            // Trailing empty entries are dropped
            listOf(*value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        }
    }

    @TypeConverter
    fun fromList(list: List<String>?): String? {
        return if (list.isNullOrEmpty()) {
            null
        } else {
            TextUtils.join(",", list)
        }
    }

    @TypeConverter
    fun fromChildModel(child: CurrentSuggestedModel?): String? {
        return child?.let {
            Gson().toJson(it)
        }
    }

    @TypeConverter
    fun toChildModel(json: String?): CurrentSuggestedModel? {
        return json?.let {
            val type: Type = object : TypeToken<CurrentSuggestedModel>() {}.type
            Gson().fromJson(it, type)
        }
    }
}
