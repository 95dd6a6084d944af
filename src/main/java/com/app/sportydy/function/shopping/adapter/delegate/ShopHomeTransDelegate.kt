/*
 * Shows a category list item through a TransformersLayout. It loads the item's currentSubCategory
 * entries with a TransImageLoader and registers a TransItemClickListener that opens the tapped
 * subcategory.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.trans.TransformersLayout
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.drakeet.multitype.ItemViewDelegate

class ShopHomeTransDelegate :
    ItemViewDelegate<CategoryListData, ShopHomeTransDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflating with a null parent means the XML layout params of the root view are not
        // applied.
        val rootView = View.inflate(context, R.layout.item_shop_home_trans, null)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CategoryListData) {
        // Attaches the click listener, then calls load on the object that this call returns.
        holder.layout.addOnTransformersItemClickListener(TransItemClickListener(holder))
            .load(item.data.currentSubCategory, TransImageLoader())
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout = itemView.findViewById<TransformersLayout<CategoryListData.DataBean.CurrentSubCategoryBean>>(R.id.trans_layout)
    }
}
