/*
 * Renders a mixed special-sale list with one of four row layouts per view type: rich content
 * blocks, goods cards, section titles and clickable topic banners. The constructor computes a
 * content width once, and content images are sized from it. Content and goods rows read a showType
 * from their bean to pick a background piece, so rows next to each other can join into one framed
 * card. Topic rows open SpecialDetailActivity through a listener set on each bind.
 */
package com.app.sportydy.function.welfare.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.app.sportydy.function.welfare.bean.SpecialItemBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.UserPrefs
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.sufficientlysecure.htmltextview.HtmlTextView

class SpecialItemAdapter : BaseMultiItemQuickAdapter<SpecialItemBean,BaseViewHolder>() {

    //特卖商城内容宽度为总宽度减去左右间距
    private var sWidth: Int = 0

    init {
        // The field starts at 0, so this branch runs on every construction and each adapter
        // instance measures the screen once.
        if (0 == sWidth) {
            sWidth = CommonUtils.getScreenWidth() - CommonUtils.dpToPx(56F)
        }

        // These view type numbers must match the itemType each SpecialItemBean reports, and
        // convert branches on the same four numbers.
        addItemType(1,R.layout.item_special_content)
        addItemType(2,R.layout.item_special_goods)
        addItemType(3,R.layout.item_special_title)
        addItemType(4,R.layout.item_special_topic)
    }

    override fun convert(helper: BaseViewHolder, it: SpecialItemBean) {
        when (helper.itemViewType) {
            1 -> {
                val item = it.contentBean
                val image = helper.getView<ImageView>(R.id.image)
                val text = helper.getView<HtmlTextView>(R.id.text)
                val bgContent = helper.getView<View>(R.id.bg_content)
                // Only the exact type string IMG shows the image; any other type is rendered as
                // HTML text.
                if (item.type.equals("IMG")) {
                    image.visibility = View.VISIBLE
                    text.visibility = View.GONE
                    val params = image.layoutParams
                    // Height keeps the source aspect ratio at the fixed content width: w 750, h
                    // 500 and sWidth 900 give k of about 0.667 and a 600 px tall image.
                    if (item.h > 0 && item.w > 0) {
                        val k = item.h.toFloat() / item.w.toFloat()
                        params.height = (sWidth * k).toInt()
                        params.width = sWidth
                        image.layoutParams = params
                        JumpUtils.loadPicUrl(image, item.value, 2131099739, sWidth, (sWidth * k).toInt())
                    } else {
                        params?.height = sWidth
                        params.width = sWidth
                        image.layoutParams = params
                        JumpUtils.loadPicUrl(image, item.value, 2131099739, sWidth, sWidth)
                    }
                } else {
                    image.visibility = View.GONE
                    text.visibility = View.VISIBLE
                    text.setHtml(item.value)
                }
                // showType picks the card piece: 0 top with top padding, 1 bottom with bottom
                // padding, 2 plain white middle, 3 whole card padded at both ends. Other values
                // keep the recycled view's previous background and padding.
                when (item.showType) {
                    0 -> {
                        bgContent.setBackgroundResource(R.drawable.bg_content_top_ctu)
                        bgContent.setPadding(CommonUtils.dpToPx(13F), CommonUtils.dpToPx(10F), CommonUtils.dpToPx(13F), CommonUtils.dpToPx(0F))
                    }
                    1 -> {
                        bgContent.setBackgroundResource(R.drawable.bg_content_bottom_ctu)
                        bgContent.setPadding(CommonUtils.dpToPx(13F), CommonUtils.dpToPx(0F), CommonUtils.dpToPx(13F), CommonUtils.dpToPx(10F))

                    }
                    2 -> {
                        bgContent.setBackgroundColor(bgContent.resources.getColor(R.color.white))
                        bgContent.setPadding(CommonUtils.dpToPx(13F), CommonUtils.dpToPx(0F), CommonUtils.dpToPx(13F), CommonUtils.dpToPx(0F))
                    }
                    3 -> {
                        bgContent.setBackgroundResource(R.drawable.bg_content_all_ctu)
                        bgContent.setPadding(CommonUtils.dpToPx(13F), CommonUtils.dpToPx(10F), CommonUtils.dpToPx(13F), CommonUtils.dpToPx(10F))
                    }
                }
            }
            3 -> {
                helper.setText(R.id.tv_specialTitle, it.title)
            }
            2 -> {
                val good = it.goodBean
                val ivCover = helper.getView<ImageView>(R.id.iv_goodsCover)
                val tvGoodName = helper.getView<TextView>(R.id.tv_goodName)
                val tvBuyCount = helper.getView<TextView>(R.id.tv_buyCount)
                val tvPrice = helper.getView<TextView>(R.id.tv_price)
                // picUrl holds a JSON object string, and only its url field is loaded, at a fixed
                // 172 by 172 request.
                val obj = JSON.parseObject(good.picUrl)
                val bgIteView = helper.getView<View>(R.id.bg_content)
                val ivCoverBorder = helper.getView<View>(R.id.iv_coverBorder)
                JumpUtils.loadPicUrl(ivCover, obj.getString("url"), 2131099739, 172, 172)
                tvBuyCount.text = "${good.sales}人付款"
                // Members see the member price and the member row; everyone else sees the retail
                // price with that row hidden.
                if (UserPrefs.getInstance().hasUserLevel()) {
                    tvPrice.text = good.memberPrice.toString()
                    helper.setVisible(R.id.ll_memberView,true)
                } else {
                    tvPrice.text = good.retailPrice.toString()
                    helper.setVisible(R.id.ll_memberView,false)
                }
                tvGoodName.text = good.name

                // The border is reset to visible first, so a recycled row that was a bottom or
                // whole-card piece does not keep it hidden.
                ivCoverBorder.visibility = View.VISIBLE
                // Same pieces as content rows but with no padding change, and the cover border is
                // hidden for the bottom (1) and whole-card (3) pieces.
                when (good.showType) {
                    0 -> {
                        bgIteView.setBackgroundResource(R.drawable.bg_content_top_ctu)
                    }
                    1 -> {
                        bgIteView.setBackgroundResource(R.drawable.bg_content_bottom_ctu)
                        ivCoverBorder.visibility = View.INVISIBLE
                    }
                    2 -> {
                        bgIteView.setBackgroundColor(bgIteView.resources.getColor(R.color.white))
                    }
                    3 -> {
                        bgIteView.setBackgroundResource(R.drawable.bg_content_all_ctu)
                        ivCoverBorder.visibility = View.INVISIBLE
                    }
                }
            }
            4 -> {
                val topic = it.topicBean
                JumpUtils.loadPicUrl(helper.getView(R.id.iv_topicCover), topic.picUrl, 2131099739, 650, 170)
                helper.setText(R.id.tv_topicTitle, topic.title)
                // A new listener on each bind ties the recycled row to its current bean.
                helper.itemView.setOnClickListener(TopicClickListener(it))
            }
        }
    }

    /**
     * Opens SpecialDetailActivity with the topic id as the id extra, and requires the clicked view
     * to be non-null.
     */
    private class TopicClickListener(private val bean: SpecialItemBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            val starter = JumpUtils.startSelfActivity(v!!.context,SpecialDetailActivity::class.java)
            starter.putExtra("id",bean.topicBean.id)
            starter.start()
        }
    }

}
