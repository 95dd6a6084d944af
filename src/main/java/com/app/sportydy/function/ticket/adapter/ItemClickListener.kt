/*
 * Click listener tied to one recommended travel item: on a tap it passes the tapped view's context
 * and that item to JumpUtils.jumpToItem.
 */
package com.app.sportydy.function.ticket.adapter

import android.view.View
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.utils.JumpUtils

class ItemClickListener(private val item:TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) : View.OnClickListener{
    override fun onClick(v: View?) {
        JumpUtils.jumpToItem(v!!.context,item)
    }

}
