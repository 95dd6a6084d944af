/*
 * Binds InsuranceData.DataBean options into a single-choice insurance list. Each row shows a name,
 * a per-person price and up to two highlighted detail lines. An item with insuranceId 0 is treated
 * as the no-insurance choice: no price, the no-insurance icon and the divider instead of details.
 * ticketType, set through setTicketType, decides whether the price is shown as is or doubled. The
 * selection icon follows each item's isSelect flag.
 */
package com.app.sportydy.function.ticket.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.InsuranceData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelInsuranceAdapter : BaseQuickAdapter<InsuranceData.DataBean, BaseViewHolder>(R.layout.item_plane_special) {

    /**
     * 1 shows insurancePrice unchanged; any other value shows it doubled.
     */
    private var ticketType = 1

    override fun convert(helper: BaseViewHolder, item: InsuranceData.DataBean) {
        val txtTitle = helper.getView<TextView>(R.id.txt_insurance_name)
        val txtPrice = helper.getView<TextView>(R.id.txt_insurance_price)
        val txtContent1 = helper.getView<TextView>(R.id.txt_content1)
        val txtContent2 = helper.getView<TextView>(R.id.txt_content2)
        val lineSpace = helper.getView<View>(R.id.line_h)
        val imgIcon = helper.getView<ImageView>(R.id.img_baoxian)
        txtTitle.text = item.name
        var itemMoney = " "
        /**
         * 保险金额
         */
        when (ticketType) {
            1 -> {
                // The price stays a single space when insuranceId is 0, so that row shows no
                // amount.
                if (item.insuranceId != 0) itemMoney = "¥${item.insurancePrice}/人"

            }
            else -> {
                // Doubled through Float, so insurancePrice 30 reads ¥60.0/人.
                if (item.insuranceId != 0) itemMoney = "¥${item.insurancePrice.toFloat() * 2}/人"

            }
        }
        txtPrice.text = itemMoney
        // All three views are hidden first so a recycled row does not keep detail lines from its
        // previous item.
        txtContent1.visibility = View.GONE
        txtContent2.visibility = View.GONE
        lineSpace.visibility = View.GONE
        /**
         * 内容
         */

        if (item.insuranceId == 0) {
            // The divider takes the place of the detail lines on the no-insurance row.
            lineSpace.visibility = View.VISIBLE
            imgIcon.setImageResource(R.mipmap.ic_not_baoxian)
        } else {
            imgIcon.setImageResource(R.mipmap.ic_baoxian)
            lineSpace.visibility = View.GONE
            // Index 0 fills txtContent1 and every later index overwrites txtContent2, so with
            // three entries the third is what shows second. Each value is drawn in green after its
            // text.
            item.item.forEachIndexed { index, bean ->
                when (index) {
                    0 -> {
                        txtContent1.visibility = View.VISIBLE
                        txtContent1.text = Html.fromHtml(bean.text + "<font color='#43BD46'> ${bean.value} </font>")
                    }
                    else -> {
                        txtContent2.visibility = View.VISIBLE
                        txtContent2.text = Html.fromHtml(bean.text + "<font color='#43BD46'> ${bean.value} </font>")
                    }
                }
            }


        }

        // Set for every row, so the icon always matches the item's isSelect flag.
        helper.setImageResource(R.id.ic_select, if (item.isSelect) R.mipmap.oval_selected_icon else R.mipmap.oval_unselected_icon)

    }

    fun setTicketType(ticketType: Int) {
        this.ticketType = ticketType
    }
}
