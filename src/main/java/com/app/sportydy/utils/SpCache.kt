/*
 * Keeps app settings and login state in the private SharedPreferences file "SPORT_SOURCE", behind
 * one lazily built instance. Reads and writes pick the typed SharedPreferences call from the
 * runtime class of the value or default, and a single Editor handles every write. All the
 * accessors, including the nested and top-level UserPrefs, return that same instance.
 * ToolsConfig.mContext must be set before the first access, because construction opens the file
 * through it.
 */
package com.app.sportydy.utils

import android.content.Context
import android.content.SharedPreferences
import com.miteria.common.utils.ToolsConfig

class SpCache private constructor() {
    private val prefs: SharedPreferences = ToolsConfig.mContext.getSharedPreferences(
        "SPORT_SOURCE",
        Context.MODE_PRIVATE
    )
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * The user counts as logged in when the isLogin flag is true or a non-empty USER_TOKEN is
     * stored, so either one alone is enough.
     */
    val isLoggedIn: Boolean
        get() = prefs.getBoolean("isLogin", false) ||
                !prefs.getString("USER_TOKEN", "").isNullOrEmpty()

    fun hasUserLevel(): Boolean
        = prefs.getInt("USER_LEVEL", 0) > 0

    fun isUserInfoComplete(): Boolean = prefs.getBoolean("USER_INFO_COMPLETE", false)

    /**
     * The isLoggedIn property already compiles to a JVM method isLoggedIn(), so this function
     * needs another JVM name.
     */
    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    val isLogin: Boolean
        get() = isLoggedIn

    fun get(key: String?, defValue: Any): Any? = getValue(key, defValue)

    companion object {
        fun getInstance(): SpCache {
            return InstanceHolder.instance
        }

        val instance: SpCache
            // Without this name the getter would compile to getInstance(), clashing with the
            // function above.
            @JvmName("instanceProperty") get() = InstanceHolder.instance

        fun instance(): SpCache = InstanceHolder.instance
    }

    fun getValue(key: String?, defValue: Any): Any? {
        val sp = ToolsConfig.mContext.getSharedPreferences(
            "SPORT_SOURCE",
            Context.MODE_PRIVATE
        )
        // A Kotlin Int default arrives boxed, so its simple name is Integer. A Double default
        // matches no branch and returns null, so values stored from a Double must be read with a
        // Float default.
        val type = defValue.javaClass.simpleName
        return when (type) {
            "Integer" -> sp.getInt(key, defValue as Int)
            "Boolean" -> sp.getBoolean(key, defValue as Boolean)
            "Float" -> sp.getFloat(key, defValue as Float)
            "Long" -> sp.getLong(key, defValue as Long)
            "String" -> sp.getString(key, defValue as String)
            else -> null
        }
    }

    fun putValue(key: String?, value: Any) {
        val type = value.javaClass.simpleName
        when (type) {
            "Integer" -> editor.putInt(key, value as Int)
            "Boolean" -> editor.putBoolean(key, value as Boolean)
            "Float", "Double" -> editor.putFloat(key, (value as Number).toFloat())
            "Long" -> editor.putLong(key, value as Long)
            "String" -> editor.putString(key, value as String)
        }
        // apply writes in the background. A value of an unlisted type is not stored, but apply
        // still runs.
        editor.apply()
    }

    fun clear() {
        // Removes every key in the file. Unlike putValue, commit writes at once and blocks until
        // the write is done.
        editor.clear()
        editor.commit()
    }

    /**
     * The holder object is initialised on first access, so SpCache is built only when an accessor
     * is first called.
     */
    private object InstanceHolder {
        val instance = SpCache()
    }

    object UserPrefs {
        fun getInstance(): SpCache = SpCache.getInstance()
    }
}

/**
 * The same preferences as SpCache, under the name some callers use.
 */
class UserPrefs private constructor() {
    companion object {
        fun getInstance(): SpCache = SpCache.getInstance()

        fun get(): SpCache = SpCache.getInstance()

        val instance: SpCache
            @JvmName("instanceProperty") get() = SpCache.getInstance()
    }
}
