/*
 * Shows a plain list of strings, writing each item into the row's TextView with id tv.
 */
package com.app.sportydy.function.hotel.adapter

import android.widget.TextView

import com.app.sportydy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchHotelAdapter() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_hotel_adn) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv).text = item
    }
}
