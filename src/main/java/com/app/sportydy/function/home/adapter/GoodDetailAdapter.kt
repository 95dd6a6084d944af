/*
 * Binds product cards whose image width is half the screen minus a 20 dp allowance. Each image's
 * height follows the picture's ratio, which is read from a JSON string in picUrl, and a tap opens
 * the product page.
 */
package com.app.sportydy.function.home.adapter

import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ImageBean
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import android.widget.TextView

class GoodDetailAdapter :
    BaseQuickAdapter<ProductDataBean, BaseViewHolder>(R.layout.item_good_detail) {
    /**
     * Computed once on the first bind and reused for every later row.
     */
    private var imageSize = 0
    override fun convert(holder: BaseViewHolder, item: ProductDataBean) {

        if (imageSize == 0){
            // E.g. a 1080 px screen where 20 dp is 60 px gives (1080 - 60) / 2 = 510.
            var s=CommonUtils.getScreenWidth()-CommonUtils.dpToPx(20F)
            imageSize = (s/2)

        }
        holder.itemView.setOnClickListener(GoodDetailClickListener(holder,item))
        val icon = holder.getView<RoundedImageView>(R.id.img_good)
        val title = holder.getView<TextView>(R.id.tv_goods)
        val price = holder.getView<TextView>(R.id.tv_price)
        val priceVip = holder.getView<TextView>(R.id.tv_price_vip)
        title.text = item.name
        price.text = CommonUtils.trimDecimalZeros(item.retailPrice.toString())
        priceVip.text = CommonUtils.trimDecimalZeros(item.memberPrice.toString())
        // The member price row shows only when it differs from the retail price.
        holder.setVisible(R.id.vip_price_lay, item.retailPrice != item.memberPrice)
        var bean = JSON.parseObject(item.picUrl, ImageBean::class.java)
        var params = icon.layoutParams
        // If either size is not above zero, and for square or wide images, the card is an
        // imageSize square.
        if (bean.h > 0 && bean.w > 0) {
            if (bean.w >= bean.h) {
                params?.height  = imageSize
                params.width = imageSize
                icon.layoutParams = params
                JumpUtils.loadPicUrl(icon,bean.url,R.color.image_placeholder, imageSize,imageSize,"webp")
            } else {
                // Portrait images keep their ratio, capped at 1.5
                var bl = bean.h.toFloat() / bean.w.toFloat()
                // E.g. 600 wide by 1200 high gives 2, which is capped to 1.5, so a 510 card
                // becomes 765 high.
                if (bl > 1.5) {
                    bl = 1.5f
                }
                params.height = (imageSize.toFloat() * bl).toInt()
                params.width = imageSize
                icon.layoutParams = params
                JumpUtils.loadPicUrl(icon,bean.url,R.color.image_placeholder,imageSize,(imageSize*bl).toInt(),"webp")
            }
        }else{
            params?.height  = imageSize
            params.width = imageSize
            icon.layoutParams = params
            JumpUtils.loadPicUrl(icon,bean.url,R.color.image_placeholder, imageSize,imageSize,"webp")
        }
    }
}
