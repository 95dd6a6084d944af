/*
 * Renders travel departure dates as month, day-of-month, weekday and price cells. The price
 * depends on whether adult prices are set and whether SpCache reports a user level. Every row
 * click goes to the single action lambda, which the owner must assign before any click, because
 * reading an unset lateinit throws.
 */
package com.app.sportydy.function.travel.adapter

import android.view.View
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.bean.TravelTimeBean
import com.app.sportydy.utils.SpCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelDetailDateAdapter: BaseQuickAdapter<TravelTimeBean, BaseViewHolder>(R.layout.item_travel_detail_date) {
    lateinit var action: (View) -> Unit
    override fun convert(holder: BaseViewHolder, item: TravelTimeBean) {
        val parseDate = TimeUtils.stringToDate(item.day, "yyyy-MM-dd")
        val month = TimeUtils.getMonth(parseDate).toString() + "月"
        val day = TimeUtils.getDay(parseDate).toString()
        val week = TimeUtils.getWeek(parseDate.time)
        holder.setText(R.id.tv_month, month)
        holder.setText(R.id.tv_day, day)
        holder.setText(R.id.tv_week, week)
        val mPrice:String
        // Child prices are shown when both adult prices are "0"
        if (item.memberPrice=="0" && item.retailPrice=="0"){
            mPrice = if (SpCache.getInstance().hasUserLevel()) item.childMemberPrice else item.childRetailPrice
        }else{
            // In each branch, users for whom SpCache reports a level see the member price and
            // others see the retail price. The zero test is an exact string match, so adult prices
            // of "0.00" still take this adult branch.
            mPrice = if (SpCache.getInstance().hasUserLevel()) item.memberPrice else item.retailPrice
        }

        holder.setText(R.id.tv_price, "¥$mPrice")
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                action.invoke(v)
            }
        })
    }
}
