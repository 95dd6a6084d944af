/*
 * Shows one product card with a square image. Each bind sizes the image to a width the delegate
 * works out once, loads the extracted picture URL at that size, and fills in the name and both
 * prices with trailing decimal zeros trimmed. It also picks a corner tag from the recommend and
 * new flags, and hides the member-price area when that price equals the retail price. Tapping the
 * card opens a product screen chosen by detailType and id.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.extractUrl
import com.app.sportydy.utils.loadPicUrl
import com.app.sportydy.utils.startProduceActivity
import com.drakeet.multitype.ItemViewDelegate

/**
 * @Description:商家所有商品
 */

class ShopGoodDelegate :
    ItemViewDelegate<EquipmentItemBean, ShopGoodDelegate.ViewHolder>() {
    /**
     * This is worked out once, when the delegate is built: the screen width minus 48dp, then
     * halved. For example, on a 1080-pixel screen where 48dp is 144 pixels, each image is (1080 −
     * 144) / 2 = 468 pixels square.
     */
    private var imageSize = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(48f)) / 2

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: EquipmentItemBean
    ) {
        val imageUrl = extractUrl(item.picUrl)
        // Width and height are both set to imageSize, so the image is square whatever the layout
        // file says. The same size is then passed to loadPicUrl.
        val layoutParams = holder.productImage.layoutParams
        layoutParams?.height = imageSize
        layoutParams.width = imageSize
        holder.productImage.layoutParams = layoutParams
        holder.productImage.loadPicUrl(imageUrl, R.color.color_f9f9f9, imageSize, imageSize)

        holder.nameView.text = item.name
        holder.priceView.text = CommonUtils.trimDecimalZeros(item.retailPrice)
        holder.vipPriceView.text = CommonUtils.trimDecimalZeros(item.memberPrice)
        // A new listener is set on each bind, so a tap uses this item and not one from an earlier
        // bind of a reused holder.
        holder.clickLayout.setOnClickListener {
            val context = it.context
            startProduceActivity(context, item.detailType, item.id.toString())
        }
        // The recommend flag wins. When it is set, the tag is tag_newly_recommend whether or not
        // the item is new. The new flag alone gives tag_newly_add, and with neither flag the tag
        // is hidden.
        if (item.isTypRecommend && item.isNew) {
            holder.tagView.setImageResource(R.mipmap.tag_newly_recommend)
            holder.tagView.visibility = View.VISIBLE
        } else if (item.isTypRecommend) {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.setImageResource(R.mipmap.tag_newly_recommend)
            holder.tagView.visibility = View.VISIBLE
        } else if (item.isNew) {
            holder.tagView.setImageResource(R.mipmap.tag_newly_add)
            holder.tagView.visibility = View.VISIBLE
        } else {
            holder.tagView.visibility = View.GONE
        }
        // INVISIBLE, unlike GONE, keeps the member-price area's space in the layout.
        holder.vipPriceLayout.visibility =
            if (item.memberPrice == item.retailPrice) View.INVISIBLE else View.VISIBLE

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // This inflates against the parent without attaching to it, so the layout params of the
        // XML root are kept.
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.item_shop_all_good, parent, false)
        return ViewHolder(root)
    }

   inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var nameView = itemView.findViewById<TextView>(R.id.item_all_good_name_view)
        var priceView = itemView.findViewById<TextView>(R.id.item_all_good_price_view)
        var vipPriceView = itemView.findViewById<TextView>(R.id.item_all_good_vip_price_view)
        var productImage = itemView.findViewById<ImageView>(R.id.item_all_good_imageview)
        var tagView = itemView.findViewById<ImageView>(R.id.item_all_good_tag_view)
        var clickLayout = itemView.findViewById<View>(R.id.item_all_good_click_layout)
        var vipPriceLayout = itemView.findViewById<View>(R.id.item_all_good_vip_price_layout)
    }

}
