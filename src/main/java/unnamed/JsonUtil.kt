package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    /** The type of an array of cls, e.g. CollectGroupBean[]. */
    fun arrayTypeOf(cls: Class<*>): Type = java.lang.reflect.Array.newInstance(cls, 0).javaClass
}
