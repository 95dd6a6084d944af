/*
 * Binds match products to rows: an image from the item's extracted picture url, the match name,
 * the registration start date and a registration status label. The whole row opens
 * MatchDetailActivity with the item id passed as a string extra named id. Views are looked up on
 * the row's itemView on each bind.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class MatchListAdapter : BaseQuickAdapter<ProductDataBean, BaseViewHolder>(R.layout.row_item_match_list) {
    override fun convert(holder: BaseViewHolder, item: ProductDataBean) {
        with(holder.itemView) {
            val matchImage: RoundedImageView = findViewById(R.id.match_image)

            val url = extractUrl(item.picUrl)

            JumpUtils.loadPicUrl(matchImage,
                url,
                R.color.img_default, 280, 180)

            val tvMatchName: TextView = findViewById(R.id.tv_match_name)
            val tvMatchTime: TextView = findViewById(R.id.tv_match_time)
            val tvDiscountTime: TextView = findViewById(R.id.tv_discount_time)

            tvMatchName.text = item.name
            tvMatchTime.text = item.applyStartDate

            // matchStatus "1" shows that registration has not started. "2" shows the days left
            // until registration closes, taken from applyEndDiffDay, so 5 gives a 5-day countdown.
            // "3" and "4" both show that registration has ended.
            when (item.matchStatus) {
                "1" -> {
                    tvDiscountTime.text = "报名未开始"
                }
                "2" -> {
                    tvDiscountTime.text = "距报名结束：" + item.applyEndDiffDay + "天"
                }
                "3" -> {
                    tvDiscountTime.text = "报名已结束"
                }
                "4" -> {
                    tvDiscountTime.text = "报名已结束"
                }
            }



            setOnClickListener {
                JumpUtils.startSelfActivity(holder.itemView.context,
                    MatchDetailActivity::class.java)
                    ?.putExtra("id", item.id.toString())
                    ?.start()
            }
        }
    }

}
