/*
 * Shows recommended goods as cards with an image, a trending-value tag and a name. A click on the
 * card frame opens the product screen for that item. The item's picUrl is not a plain address: it
 * is a JSON object whose url field holds the image link, so each bind parses it before loading.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.GoodRecommendData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendGoodAdapter : BaseQuickAdapter<GoodRecommendData.DataBean.ListBean, BaseViewHolder>(R.layout.recycle_good_recommend) {

    override fun convert( holder: BaseViewHolder,item: GoodRecommendData.DataBean.ListBean) {
        val ivGood = holder.getView<ImageView>(R.id.iv_good)
        // picUrl carries JSON text, and the image address sits in its url field.
        val transBean = JSON.parseObject(item.picUrl)
        val url = transBean.getString("url")
        JumpUtils.loadPicUrl(ivGood, url, R.mipmap.placeholder_no_available, 200, 200, "webp")
        // The number is shown after a fixed label, so a value of 35 reads as the label followed by
        // 35.
        holder.setText(R.id.tv_tag, "热搜值：" + item.recommendValue.toString())
        holder.setText(R.id.tv_name, item.name)
        // Only card_frame is clickable, not the whole item view.
        holder.getView<View>(R.id.card_frame).setOnClickListener(GoodClickListener(item))
    }

    class GoodClickListener(private val item: GoodRecommendData.DataBean.ListBean) : View.OnClickListener {
        override fun onClick(view: View) {
            val context = view.context
            // The product id is passed as a string, along with detailType, which selects the kind
            // of detail screen.
            JumpUtils.startProduceActivity(context, item.detailType, item.id.toString())
        }
    }
}
