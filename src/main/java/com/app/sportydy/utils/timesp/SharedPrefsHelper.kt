package com.app.sportydy.utils.timesp

import android.content.Context
import android.content.SharedPreferences
import com.miteria.common.utils.ToolsConfig

/**
 * Strings in the "SPORT_TIME_SP" preferences, optionally with a lifetime: a value put with a
 * number of seconds reads as absent once that time has passed.
 */
class SharedPrefsHelper private constructor() {
    companion object {
        private val helper by lazy { SharedPrefsHelper() }

        fun getInstance(): SharedPrefsHelper = helper

        val instance: SharedPrefsHelper
            @JvmName("instanceProperty") get() = helper
    }

    private val prefs: SharedPreferences =
        ToolsConfig.mContext.getSharedPreferences("SPORT_TIME_SP", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).remove(expiryKey(key)).apply()
    }

    /**
     * Stores value for the given number of seconds.
     */
    fun put(key: String, value: String, seconds: Int) {
        prefs.edit()
            .putString(key, value)
            .putLong(expiryKey(key), System.currentTimeMillis() + seconds * 1000L)
            .apply()
    }

    fun getString(key: String): String? {
        val expiry = prefs.getLong(expiryKey(key), 0L)
        if (expiry != 0L && System.currentTimeMillis() > expiry) {
            prefs.edit().remove(key).remove(expiryKey(key)).apply()
            return null
        }
        return prefs.getString(key, null)
    }

    fun getValue(key: String): String? = getString(key)

    fun getValue(key: String, defValue: String): String = getString(key) ?: defValue

    private fun expiryKey(key: String) = "${key}_expiry"
}
