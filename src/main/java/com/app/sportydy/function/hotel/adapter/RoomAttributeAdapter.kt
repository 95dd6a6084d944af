/*
 * Binds each room attribute as an icon, given as a drawable resource id, followed by its name.
 */
package com.app.sportydy.function.hotel.adapter

import android.widget.ImageView
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.function.hotel.bean.RoomAttributeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomAttributeAdapter() :
    BaseQuickAdapter<RoomAttributeData, BaseViewHolder>(R.layout.room_attribute_adn) {
    override fun convert(holder: BaseViewHolder, item: RoomAttributeData) {
        // A failure while setting the icon, such as an invalid resource id, is printed and
        // swallowed, so the attribute name below is still set.
        try {
            holder.getView<ImageView>(R.id.ivAttribute)
                ?.setImageResource(item.attributeImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.getView<TextView>(R.id.tvAttribute)?.text = item.attributeName
    }
}
