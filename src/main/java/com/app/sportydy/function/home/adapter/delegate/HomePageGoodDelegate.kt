/*
 * Binds one product card in a two-column home list: a square cover, the name, a sales count, the
 * retail and member prices, and a click on the root that opens the product screen. The holder
 * caches no views, so every child is looked up again on each bind. Horizontal padding depends on
 * the row's list position and on an offset given through setItemWidth, so that value must be set
 * before items are bound for the columns to alternate as intended.
 */
package com.app.sportydy.function.home.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.drakeet.multitype.ItemViewDelegate

class HomePageGoodDelegate : ItemViewDelegate<ProductDataBean, HomePageGoodDelegate.ViewHolder>() {
    private var itemWidth = 0

    override fun onBindViewHolder(holder: ViewHolder, item: ProductDataBean) {
        // Recomputed on each bind as half the screen width after 20dp on each side, and used for
        // both sides of the square cover and for the requested image size.
        val specPicWidth = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(20f * 2)) / 2
        val goodNameView = holder.itemView.findViewById<TextView>(R.id.tv_good_name)
        val salesView = holder.itemView.findViewById<TextView>(R.id.tv_sales_num)
        val priceView = holder.itemView.findViewById<TextView>(R.id.tv_price)
        val vipPriceView = holder.itemView.findViewById<TextView>(R.id.tv_vip_price)
        val coverView = holder.itemView.findViewById<ImageView>(R.id.product_image)
        val root = holder.itemView.findViewById<View>(R.id.root)
        val vipPriceLayout = holder.itemView.findViewById<View>(R.id.vip_price_layout)
        val picUrl = extractUrl(item.picUrl)
        val layoutParams = coverView.layoutParams
        layoutParams.height = specPicWidth
        layoutParams.width = specPicWidth
        coverView.layoutParams = layoutParams
        JumpUtils.loadPicUrl(coverView, picUrl, R.mipmap.placeholder_square, specPicWidth, specPicWidth,"webp")
        goodNameView.text = item.name
        priceView.text = CommonUtils.trimDecimalZeros(item.retailPrice.toString())
        vipPriceView.text = CommonUtils.trimDecimalZeros(item.memberPrice.toString())
        root.setOnClickListener {
            JumpUtils.startProduceActivity(it.context, item.detailType, item.id.toString())
        }
        // Equal prices hide the member-price row with INVISIBLE, keeping its space in the layout.
        vipPriceLayout.visibility = if (item.retailPrice == item.memberPrice) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // Only counts above 10000 are shortened, to their whole ten-thousands plus "w+". So 23000 shows
        // 销量:2w+, while exactly 10000 is shown in full.
        val sales = if (item.sales > 10000) {
            "销量:" + (item.sales / 10000).toString() + "w+"
        } else {
            "销量:" + item.sales.toString()
        }
        salesView.text = sales
        // Left and right columns get their outer padding, counted from the set offset
        if ((holder.layoutPosition - itemWidth) % 2 == 0) {
            // Kotlin's % keeps the sign: with an offset of 3, position 5 gives 0 and so left
            // padding, while position 2 gives -1 and so right padding.
            holder.itemView.setPadding(CommonUtils.dpToPx(10f), 0, 0, 0)
        } else {
            holder.itemView.setPadding(0, 0, CommonUtils.dpToPx(10f), 0)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_homepage_product_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Stores the value that the padding parity check in onBindViewHolder subtracts from the layout
     * position.
     */
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }
}
