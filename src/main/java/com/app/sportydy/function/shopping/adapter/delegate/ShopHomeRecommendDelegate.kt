/*
 * Renders a recommendation block as a title row, an optional tag image, a "more" link and a
 * horizontal list of products. The horizontal layout manager is attached once when the holder is
 * created. Each bind creates a fresh ShopHomeRecommendGoodAdapter and fills it with the block's
 * data. The item's type chooses between two fixed titles and decides whether the tag is shown.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.shopping.adapter.ShopHomeRecommendGoodAdapter
import com.app.sportydy.function.shopping.bean.ShopHomeRecommend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drakeet.multitype.ItemViewDelegate

class ShopHomeRecommendDelegate :
    ItemViewDelegate<ShopHomeRecommend, ShopHomeRecommendDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_shop_home_recommend, parent, false)
        val holder = ViewHolder(view)
        val layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        holder.recyclerView.layoutManager = layoutManager
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ShopHomeRecommend) {
        // Type 1 gets the first title and shows the tag. Any other value falls through to the
        // second title, with the tag removed from layout.
        if (item.type == 1){
            holder.title.text = "星跃推荐"
            holder.tagView.visibility = View.VISIBLE
        }else {
            holder.title.text = "新品上线"
            holder.tagView.visibility = View.GONE
        }
        holder.moreLayout.setOnClickListener(RecommendClickListener(item))
        // A new adapter on every bind replaces the old one, so a recycled holder does not keep the
        // previous block's products.
        val adapter: BaseQuickAdapter<EquipmentItemBean, BaseViewHolder> = ShopHomeRecommendGoodAdapter()
        holder.recyclerView.adapter = adapter
        adapter.setList(item.data)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recommend_good_recycler)
        var tagView: View = itemView.findViewById(R.id.iv_tag)
        var moreLayout: View = itemView.findViewById(R.id.more_layout)
        var title: TextView = itemView.findViewById(R.id.tv_title)
    }
}
