/*
 * Shows a ShopHomeTitle entry by inflating item_shop_home_ad. All content comes from that layout,
 * since binding sets nothing and the holder looks up no views.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.ShopHomeTitle
import com.drakeet.multitype.ItemViewDelegate

class ShopHomeTitleDelegate :
    ItemViewDelegate<ShopHomeTitle, ShopHomeTitleDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_shop_home_ad, parent, false)
        return ViewHolder(view)
    }

    /**
     * Nothing here reads the item, so every ShopHomeTitle renders the same way.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ShopHomeTitle) {

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
