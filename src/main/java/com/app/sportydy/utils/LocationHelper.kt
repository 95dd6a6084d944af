package com.app.sportydy.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.miteria.common.utils.FileSaveConfig
import java.util.Locale

/**
 * Finds the device's city: the newest last-known fix of the enabled location providers, turned
 * into a city name by the platform geocoder. The lookup runs off the main thread and the callback
 * runs on it. Without a fix the callback gets an empty city and empty coordinates; with a fix but
 * no address, an empty city and the fix's coordinates. The location permission must be granted.
 */
class LocationHelper private constructor() {

    interface LocationCallback {
        fun onLocated(cityName: String, longitude: String, latitude: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun requestLocation(callback: LocationCallback) {
        val context = FileSaveConfig.context
        Thread {
            val location = lastKnownLocation(context)
            val longitude = location?.longitude?.toString() ?: ""
            val latitude = location?.latitude?.toString() ?: ""
            val city = if (location == null) "" else cityOf(context, location.latitude, location.longitude)
            mainHandler.post { callback.onLocated(city, longitude, latitude) }
        }.start()
    }

    fun locate(callback: LocationCallback) = requestLocation(callback)

    fun startLocation(callback: LocationCallback) = requestLocation(callback)

    fun locationCityBack(block: (cityName: String, longitude: String, latitude: String) -> Unit) {
        requestLocation(object : LocationCallback {
            override fun onLocated(cityName: String, longitude: String, latitude: String) {
                block(cityName, longitude, latitude)
            }
        })
    }

    private fun lastKnownLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun cityOf(context: Context, latitude: Double, longitude: Double): String {
        return try {
            val address = Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            address?.locality ?: address?.adminArea ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private val helper by lazy { LocationHelper() }

        fun getInstance(): LocationHelper = helper

        val instance: LocationHelper
            @JvmName("instanceProperty") get() = helper
    }
}
