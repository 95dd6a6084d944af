/*
 * Binds recommended goods cards with a 220 by 220 webp picture request, the name and two
 * ¥-prefixed prices, and opens the goods page when the card is tapped.
 */
package com.app.sportydy.function.shopping.adapter

import android.view.View
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopHomeRecommendGoodAdapter :
    BaseQuickAdapter<EquipmentItemBean, BaseViewHolder>(R.layout.adapter_shop_home_recommend) {

    override fun convert(holder: BaseViewHolder, item: EquipmentItemBean) {
        val logoUrl1 = extractUrl(item.picUrl)
        JumpUtils.loadPicUrl(holder.getView<ImageView>(R.id.iv_goods_pic), logoUrl1,R.mipmap.iv_default_goods,220,220,"webp")
        holder.setText(R.id.tv_title, item.name)
        // Prices go through trimDecimalZeros before the ¥ sign and a space are prepended.
        holder.setText(R.id.tv_price, "\u00a5 ${CommonUtils.trimDecimalZeros(item.retailPrice)}")
        holder.setText(R.id.tv_member_price, "\u00a5 ${CommonUtils.trimDecimalZeros(item.memberPrice)}")
        // Shows the member tag only when the two prices differ; when they are equal it turns
        // invisible and keeps its space.
        holder.setVisible(
            R.id.tv_member,
            (item.retailPrice != item.memberPrice)
        )
        // The whole card is the tap target.
        holder.getView<View>(R.id.card_goods)
            .setOnClickListener {
                //采购商品跳转
                JumpUtils.startProduceActivity(it.context, item.detailType, item.id.toString())
            }

    }
}
