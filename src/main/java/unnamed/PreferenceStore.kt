/*
 * Reads and writes key-value settings in SharedPreferences. get always reads the
 * AppConfig.getSpName() file. put can write to any named file, which SpUtil.put passes through.
 * will and getValue are plain aliases of get.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings on SharedPreferences (file AppConfig.getSpName()). A read answers the stored
 * value whatever its type, or [default] when the key was never stored.
 */
object PreferenceStore {
    val instance: PreferenceStore get() = this
    val store: PreferenceStore get() = this

    private fun prefs(name: String): SharedPreferences =
        AppHolder.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The value comes from the full map returned by getAll, so one lookup loads every key. A
     * stored null cannot be told apart from a missing key.
     */
    fun get(key: String, default: Any): Any = prefs(AppConfig.getSpName()).all[key] ?: default

    fun will(key: String, default: Any): Any = get(key, default)

    fun getValue(key: String, default: Any): Any = get(key, default)

    fun put(key: String, value: Any?, name: String = AppConfig.getSpName()) {
        val editor = prefs(name).edit()
        // A null value removes the key. Doubles, Strings and any other type are stored as their
        // toString text, so a Double put here reads back as a String.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background. The in-memory preferences see the change at
        // once.
        editor.apply()
    }

    fun putValue(key: String, value: Any?) = put(key, value)
}

object SpUtil {
    fun put(name: String, key: String, value: Any?) = PreferenceStore.put(key, value, name)
}
