/*
 * Binds product search results into item_search_hot rows. Each row shows the name, the retail and
 * member prices passed through CommonUtils.trimDecimalZeros, a sold-count line and a picture. No
 * click listener is set in this bind.
 */
package com.app.sportydy.function.travel.adapter

import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class SearchResultAdapter:BaseQuickAdapter<ProductDataBean, BaseViewHolder>(R.layout.item_search_hot){
    override fun convert(holder: BaseViewHolder, item: ProductDataBean) {
        holder.run {
            val riv = getView<RoundedImageView>(R.id.iv_activity)
            val tvName = getView<TextView>(R.id.tv_name)
            val tvSalesAmount = getView<TextView>(R.id.tv_sales_amount)
            val tvPrice = getView<TextView>(R.id.tv_price)
            val tvMemberPrice = getView<TextView>(R.id.tv_price_vip)
            tvName.text = item.name
            tvPrice.text = "¥ ${CommonUtils.trimDecimalZeros(item.retailPrice.toString())}"
            tvMemberPrice.text = "¥ ${CommonUtils.trimDecimalZeros(item.memberPrice.toString())}"
            tvSalesAmount.text="已售：${item.sales}份"
            // The retail price label is shown only when the retail and member prices differ, so an
            // equal pair hides it.
            holder.setVisible(R.id.tv_retail_price,item.retailPrice!=item.memberPrice)
            // picUrl holds a JSON object and its "url" field is the image address. A null parse
            // result passes a null URL to the loader.
            JumpUtils.loadPicUrl(
                riv,
                JSON.parseObject(item.picUrl)?.getString("url"),
                R.color.colorPlaceHolder,
                690,
                386,
                "webp"
            )
        }
    }

}
