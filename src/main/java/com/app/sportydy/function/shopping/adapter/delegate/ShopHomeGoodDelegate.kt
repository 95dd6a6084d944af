/*
 * Renders one category section of the shop home list: a title, a grid of product cards built by
 * hand for each item in the category, and a "more" area. The card width is computed when a view
 * holder is created and stored in itemWidth. Every later bind reads that value, so
 * onCreateViewHolder must run before onBindViewHolder, which the RecyclerView delegate contract
 * ensures. Each card gets a GoodClickListener for its product, and the more area gets a
 * CategoryClickListener for the whole section.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.ZXRecommend
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.drakeet.multitype.ItemViewDelegate

class ShopHomeGoodDelegate :
    ItemViewDelegate<ZXRecommend.DataBean, ShopHomeGoodDelegate.ViewHolder>() {

    /**
     * Card width in pixels, shared by all holders and zero until a holder is created. For example,
     * a 1080 px screen with 14 dp at density 3 (42 px) gives (1080 - 42) / 2 = 519.
     */
    private var itemWidth = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Two columns: half of the screen width minus the spacing
        itemWidth = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(14F))/2
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_shop_home_title, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ZXRecommend.DataBean) {
        holder.title.text = item.categoryName
        // Clears the cards left from a previous bind. Holders are recycled, so without this the
        // cards would pile up.
        holder.goodGrid.removeAllViews()
        for (bean in item.items) {
            val view = View.inflate(holder.goodGrid.context, R.layout.item_shop_home_good, null)
            val param = GridLayout.LayoutParams()
            param.width = itemWidth
            holder.goodGrid.addView(view, param)
            val goodName = view.findViewById<TextView>(R.id.tv_good_name)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            val tvMemberPrice = view.findViewById<TextView>(R.id.tv_vip_price)
            val goodImage = view.findViewById<ImageView>(R.id.iv_image)
            val layout = view.findViewById<View>(R.id.vip_price_layout)

            val imageUrl = extractUrl(bean.picUrl)
            // Makes the image a square 14 dp narrower than the card, for example 519 - 42 = 477
            // px.
            goodImage.layoutParams.height = itemWidth - CommonUtils.dpToPx(14F)
            goodImage.layoutParams.width = itemWidth - CommonUtils.dpToPx(14F)
            // Reassigning the same params object requests a new layout, so the changed size takes
            // effect.
            goodImage.layoutParams = goodImage.layoutParams
            JumpUtils.loadPicUrl(goodImage, imageUrl, R.drawable.shape_grey, itemWidth, itemWidth)
            goodName.text = bean.name
            tvPrice.text = CommonUtils.trimDecimalZeros(bean.retailPrice)

            tvMemberPrice.text = CommonUtils.trimDecimalZeros(bean.memberPrice)

            // When both prices are equal, the member price row is made INVISIBLE. Unlike GONE,
            // this keeps its space, so the card height does not change.
            if (bean.retailPrice == bean.memberPrice) {
                layout.visibility = View.INVISIBLE
            }else {
                layout.visibility = View.VISIBLE
            }
            // Each card gets its own listener bound to its own product bean.
            view.findViewById<View>(R.id.good_item).setOnClickListener(GoodClickListener(bean))

        }
        holder.moreLayout.setOnClickListener(CategoryClickListener(item))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val goodGrid: GridLayout = itemView.findViewById(R.id.good_grid)
        val moreLayout: View = itemView.findViewById(R.id.more_layout)
    }
}
