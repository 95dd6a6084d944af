/*
 * Lists City entries by name and, acting as the CityProvider for CityDecoration, reports each
 * row's city pinyin in upper case.
 */
package com.app.sportydy.function.travel.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.travel.dialog.CityDecoration.CityProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelCityAdapter : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_travel_city),CityProvider {
    override fun convert(holder: BaseViewHolder, item: City) {
        holder.run {
            getView<TextView>(R.id.tv_city_name).text = item.name
        }
    }

    /**
     * Indexes data directly, so a position outside the list throws. uppercase() ignores the device
     * locale, so "beijing" gives "BEIJING".
     */
    override fun getCityName(position: Int): String {
        return data[position].pinyin.uppercase()
    }
}
