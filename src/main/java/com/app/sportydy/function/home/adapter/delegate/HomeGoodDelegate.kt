/*
 * Binds a home-page category block made of two parts: a title row that opens the mall category
 * screen, and a two-column grid of product cards that is rebuilt on every bind. The card width is
 * worked out once in onCreateViewHolder and kept in itemWidth. Each bind then uses it for the
 * card's grid width, the cover height and width, and the requested image size, so creation must
 * run before binding, as the list already ensures for every holder.
 */
package com.app.sportydy.function.home.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.HomeGoodData
import com.app.sportydy.function.shopping.activity.MallClassifyActivity
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.drakeet.multitype.ItemViewDelegate

class HomeGoodDelegate : ItemViewDelegate<HomeGoodData.ResultBean, HomeGoodDelegate.ViewHolder>() {
    /**
     * Holds half the screen width less 23dp margins on each side, in pixels; it stays zero until
     * the first holder is created.
     */
    private var itemWidth = 0
    inner class ViewHolder(itemView: View ) : RecyclerView.ViewHolder(itemView){
        val titleLayout: View = itemView.findViewById(R.id.title_layout)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val goodGrid: GridLayout = itemView.findViewById(R.id.good_grid)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeGoodData.ResultBean) {
        holder.titleView.text = item.name
        holder.titleLayout.setOnClickListener {
            // Passes the category id as a string under CategoryId, along with the name, both taken
            // from the bound item.
            JumpUtils.createIntentBuilder(it.context, MallClassifyActivity::class.java).apply {
                putExtra("CategoryId", item.id.toString())
                putExtra("name", item.name)
            }.start()
        }
        // Clears the grid first, so a recycled holder does not keep cards from the item it showed
        // before.
        holder.goodGrid.removeAllViews()
        item.goods.forEachIndexed { _, goodBean ->
            val goodView = View.inflate(holder.goodGrid.context, R.layout.item_product, null)
             val params = GridLayout.LayoutParams()
            params.width = itemWidth
            holder.goodGrid.addView(goodView,params)
            val goodNameView = goodView.findViewById<TextView>(R.id.tv_good_name)
            val priceView = goodView.findViewById<TextView>(R.id.tv_price)
            val vipPriceView = goodView.findViewById<TextView>(R.id.tv_vip_price)
            val coverView = goodView.findViewById<ImageView>(R.id.product_image)
            val picUrl = extractUrl(goodBean.picUrl)
            val vipPriceLayout: View = goodView.findViewById(R.id.vip_price_layout)
            val layoutParams = coverView.layoutParams
            if (layoutParams != null) {
                layoutParams.height = itemWidth
            }
            layoutParams.width = itemWidth
            coverView.layoutParams = layoutParams
            JumpUtils.loadPicUrl(
                coverView,
                picUrl,
                R.mipmap.placeholder_square,
                itemWidth,
                itemWidth,
                "webp"
            )
            // When retail and member prices are equal, the member-price row is hidden with
            // INVISIBLE, which keeps its space in the layout.
            vipPriceLayout.visibility = if (goodBean.retailPrice==goodBean.memberPrice){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
            goodNameView.text = goodBean.name
            priceView.text = CommonUtils.formatNumber(goodBean.retailPrice)
            vipPriceView.text = CommonUtils.formatNumber(goodBean.memberPrice)
            goodView.findViewById<View>(R.id.good_item_layout).setOnClickListener {
                JumpUtils.startProduceActivity(it.context,goodBean.detailType,goodBean.id.toString())
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // This is integer division: if dpToPx(46f) returned 138 on a 1080-pixel-wide screen, each
        // card would be (1080 - 138) / 2 = 471 pixels wide.
        itemWidth = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(23f * 2)) / 2
        val view = View.inflate(context, R.layout.item_homegood, null)
        return ViewHolder(view)
    }
}
