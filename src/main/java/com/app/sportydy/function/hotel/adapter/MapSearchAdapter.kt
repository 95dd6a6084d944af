/*
 * Lists place suggestions for a search box, each with a name and an icon. Items with dataType 2
 * get the hotel icon, and every other item gets the location icon. A straight-line distance from
 * the user is added only when a stored user position exists.
 */
package com.app.sportydy.function.hotel.adapter

import com.app.sportydy.R
import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.app.sportydy.utils.GeoUtils
import com.app.sportydy.utils.SpCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MapSearchAdapter() :
    BaseQuickAdapter<HotelInputTipData.DataBean, BaseViewHolder>(R.layout.map_search_adn) {
    override fun convert(holder: BaseViewHolder, item: HotelInputTipData.DataBean) {
        holder.setText(R.id.tvName, item.name)
        holder.setImageResource(R.id.ivLogo, if (item.dataType == 2) R.mipmap.ic_hotel else R.mipmap.ic_location)

        // Read from preferences on every bind, so rebound rows use the most recently saved
        // position; -1 is the default when nothing is stored.
        val longitude =
            SpCache.UserPrefs.getInstance().getValue("USER_LONGITUDE", -1.0f) as Float

        val latitude =
            SpCache.UserPrefs.getInstance().getValue("USER_LATITUDE", -1.0f) as Float

        // Distance is set only when both stored values are positive, so the -1 default and any
        // coordinate at or below zero count as no position. Longitude is passed before latitude
        // for both points.
        if (longitude > 0 && latitude > 0) holder.setText(
            R.id.tv_distance,
            "距您直线距离${GeoUtils.formatDistance(
                longitude.toDouble(),
                latitude.toDouble(),
                item.lon.toDouble(),
                item.lat.toDouble()
            )}"
        )
    }

}
