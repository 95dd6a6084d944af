/*
 * Shows one hotel's position on an AMap MapView and lets the user start navigation to it in an
 * external map app. onCreate reads the "info" extra, centres the camera on the hotel, adds a
 * single marker and opens an info window that shows the name and address. Tapping the window opens
 * SelectMapNavigationDialog, and the chosen app receives the hotel coordinates. The activity
 * forwards its own create, resume, pause, save and destroy callbacks to the MapView, and looks up
 * every view through one id-keyed cache.
 */
package com.app.sportydy.function.hotel.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.hotel.bean.HotelMapInfo
import com.app.sportydy.function.hotel.dialog.SelectMapNavigationDialog
import com.app.sportydy.utils.MapNavigator
import com.gyf.immersionbar.BarHide

class HotelMapActivity : SportBaseActivity<Any, Any, Any>() {
    /**
     * Created on the first findViewCached call and keyed by view id; entries live as long as the
     * activity.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds a converter bound to this activity, sets the source coordinate system and the input
     * point, then returns the point expressed in AMap's coordinate system.
     */
    private fun convertCoordinate(latLng: LatLng, coordType: CoordinateConverter.CoordType): LatLng {
        val converter = CoordinateConverter(this)
        converter.from(coordType)
        converter.coord(latLng)
        return converter.convert()
    }

    /**
     * Fills an inflated layout_hotel_map_info view with the hotel's name and address; both adapter
     * callbacks use it.
     */
    fun bindInfoWindow(info: HotelMapInfo, view: View) {
        val nameView = view.findViewById<TextView>(R.id.tv_hotel_name)
        val addressView = view.findViewById<TextView>(R.id.tv_hotel_address)
        nameView.text = info.nameCn
        addressView.text = info.addressCn
    }

    override fun getLoadTarget(): Any? = null

    override fun getLayoutId(): Int = R.layout.activity_hotel_map

    override fun initView() {
        findViewCached<ImageView>(R.id.iv_back)!!.setOnClickListener { finish() }
    }

    override fun initData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.hideBar(BarHide.FLAG_HIDE_BAR)?.init()
        // MapView.onCreate must run with the saved state before mapView.map is read further down.
        findViewCached<MapView>(R.id.hotel_map)!!.onCreate(savedInstanceState)

        // The screen cannot work without the "info" extra; if it is missing, the !! throws.
        val info = intent?.getParcelableExtra<HotelMapInfo>("info")!!

        val hotelLocation = LatLng(info.latitude.toDouble(), info.longitude.toDouble())
        // The converted result is not used; the map keeps the original coordinates.
        convertCoordinate(hotelLocation, CoordinateConverter.CoordType.BAIDU)

        val mapView = findViewCached<MapView>(R.id.hotel_map)!!
        val map = mapView.map
        // CameraPosition arguments are target, zoom 15, tilt 30 and bearing 30 degrees.
        val update = CameraUpdateFactory.newCameraPosition(CameraPosition(hotelLocation, 15f, 30f, 30f))
        map.moveCamera(update)
        // Removes any markers or overlays already on the map, so the hotel marker added next is
        // the only one.
        map.clear()

        val markerOptions = MarkerOptions()
            .title(info.nameCn)
            .position(hotelLocation)
            .icon(BitmapDescriptorFactory.defaultMarker(0f))
            .draggable(true)

        val marker = map.addMarker(markerOptions)
        // Both callbacks inflate a fresh view each time and bind the same info, so the window
        // looks the same whichever one the map uses.
        map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                val view = layoutInflater.inflate(R.layout.layout_hotel_map_info, null)
                bindInfoWindow(info, view)
                return view
            }

            override fun getInfoWindow(marker: Marker): View? {
                val view = layoutInflater.inflate(R.layout.layout_hotel_map_info, null)
                bindInfoWindow(info, view)
                return view
            }
        })
        // Opens the window straight away, so the user does not have to tap the marker first.
        marker.showInfoWindow()
        map.setOnInfoWindowClickListener(InfoWindowNavigationListener(this, info))
    }

    override fun onResume() {
        super.onResume()
        findViewCached<MapView>(R.id.hotel_map)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewCached<MapView>(R.id.hotel_map)!!.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewCached<MapView>(R.id.hotel_map)!!.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewCached<MapView>(R.id.hotel_map)!!.onDestroy()
    }

    // Looks up a view by id once and caches it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T?
    }

    /**
     * Holds the activity and the hotel info so the dialog it opens can start navigation without
     * reaching back into the activity.
     */
    private class InfoWindowNavigationListener(
        private val activity: HotelMapActivity,
        private val info: HotelMapInfo
    ) : AMap.OnInfoWindowClickListener {
        override fun onInfoWindowClick(marker: Marker) {
            val dialog = SelectMapNavigationDialog(activity)
            dialog.setOnMapAppSelectedListener(NavigationChoiceListener())
            dialog.show()
        }

        /**
         * Declared inner so it can read activity and info from the enclosing listener.
         */
        private inner class NavigationChoiceListener : SelectMapNavigationDialog.OnMapAppSelectedListener {
            override fun onMapAppSelected(selectedApp: Int) {
                // Only choice 1 opens AMap, with the stored coordinates as they are; any other
                // value takes the Baidu branch.
                if (selectedApp == 1) {
                    MapNavigator.openAmap(
                        activity,
                        info.latitude.toDouble(),
                        info.longitude.toDouble(),
                        info.nameCn
                    )
                } else {
                    // Baidu Maps uses BD-09 coordinates, so the GCJ-02 point is converted first,
                    // and elements 0 and 1 of the result are passed on in the same order as
                    // latitude and longitude.
                    val coordinates = MapNavigator.convertGcj02ToBd09(
                        info.latitude.toDouble(),
                        info.longitude.toDouble()
                    )
                    MapNavigator.openBaiduMap(activity, coordinates[0], coordinates[1], info.nameCn)
                }
            }
        }
    }
}
