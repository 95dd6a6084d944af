/*
 * Shows products in a horizontal card with name, brand, retail price and member price. It loads
 * the image whose address is stored inside the picUrl JSON. A line view is hidden when the two
 * prices match, so a crossed-out or separated price appears only when the member price really
 * differs.
 */
package com.app.sportydy.function.home.adapter

import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class TransverseGoodAdapter  : BaseQuickAdapter<ProductDataBean, BaseViewHolder>(R.layout.recycle_good_transverse) {
    override fun convert(holder: BaseViewHolder, item: ProductDataBean) {
        val ivGood = holder.getView<RoundedImageView>(R.id.iv_good)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvBrand = holder.getView<TextView>(R.id.tv_brand_name)
        val tvNew = holder.getView<TextView>(R.id.tv_new)
        val tvVip = holder.getView<TextView>(R.id.tv_vip)
        tvName.text = item.name
        tvBrand.text = item.brandName
        // Both prices pass through toString and trimDecimalZeros, so the shown text depends on the
        // price type's string form.
        tvNew.text = CommonUtils.trimDecimalZeros(item.retailPrice.toString())
        tvVip.text = CommonUtils.trimDecimalZeros(item.memberPrice.toString())

        val transBean =  JSON.parseObject(item.picUrl)
        // The safe call means a null parse result gives a null url, and loadPicUrl then receives
        // null.
        val url = transBean?.getString("url")
        JumpUtils.loadPicUrl(ivGood,url,R.mipmap.placeholder_no_available,226,260,"webp")
        //如果价格一致隐藏
        holder.setVisible(R.id.tv_line,item.retailPrice !=item.memberPrice)

    }
}
