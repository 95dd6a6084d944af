/*
 * Binds an equipment card in a two-column layout. onBindViewHolder sizes the product image as a
 * square from itemWidth and loads the URL taken from picUrl at that size. It then fills in the
 * name, retail price and member price. A click opens the product page through
 * MatchGoodClickListener.
 */
package com.app.sportydy.function.match.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.drakeet.multitype.ItemViewDelegate

import android.content.Context

class MatchGoodDelegate : ItemViewDelegate<EquipmentItemBean, MatchGoodDelegate.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: View = itemView.findViewById(R.id.item_container)
        val productImage: ImageView = itemView.findViewById(R.id.product_image)
        val tvGoodName: TextView = itemView.findViewById(R.id.tv_good_name)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvVipPrice: TextView = itemView.findViewById(R.id.tv_vip_price)
    }

    /**
     * This is computed once per delegate, as half of the screen width minus 36dp. For example, on
     * a 1080px screen at density 3, 36dp is 108px, so the width is (1080 - 108) / 2 = 486px.
     */
    private val itemWidth = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(36f)) / 2

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_good, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EquipmentItemBean) {
        val picUrl = extractUrl(item.picUrl)
        // The image is forced to an itemWidth square, and the params are assigned back so the view
        // lays out again with the new size.
        val layoutParams = holder.productImage.layoutParams
        layoutParams?.height = itemWidth
        layoutParams.width = itemWidth
        holder.productImage.layoutParams = layoutParams
        // The image is requested at the same square size the view was just given.
        JumpUtils.loadPicUrl(
            holder.productImage,
            picUrl,
            R.mipmap.img_load_failure,
            itemWidth,
            itemWidth
        )
        holder.tvGoodName.text = item.name
        holder.tvPrice.text = CommonUtils.trimDecimalZeros(item.retailPrice)
        holder.tvVipPrice.text = CommonUtils.trimDecimalZeros(item.memberPrice)
        // A new listener is created on each bind so that it captures the current item; a recycled
        // holder then opens the product it is showing now.
        holder.itemContainer.setOnClickListener(MatchGoodClickListener(item))
    }
}
