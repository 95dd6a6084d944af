/*
 * Supplies the cell layout and the view holder for the mall home's sub-category entries.
 * createHolder wraps a cell inflated from item_shop_home_trans_category in a CategoryHolder. Its
 * initView finds the icon and name views, which onBind later fills for each entry.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.trans.holder.Holder
import com.app.sportydy.custom.view.trans.holder.TransformersHolderCreator
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.bumptech.glide.Glide

/**
 * Makes the cells of the mall home's sub-category row: the category's icon above its name.
 */
class TransImageLoader :
    TransformersHolderCreator<CategoryListData.DataBean.CurrentSubCategoryBean> {

    override fun createHolder(itemView: View): Holder<CategoryListData.DataBean.CurrentSubCategoryBean> =
        CategoryHolder(itemView)

    override fun getLayoutId(): Int = R.layout.item_shop_home_trans_category

    private class CategoryHolder(itemView: View) :
        Holder<CategoryListData.DataBean.CurrentSubCategoryBean>(itemView) {
        /**
         * lateinit: set in initView, which has to run before onBind.
         */
        private lateinit var iconImage: ImageView
        private lateinit var nameText: TextView

        override fun initView(itemView: View) {
            iconImage = itemView.findViewById(R.id.iconImage)
            nameText = itemView.findViewById(R.id.nameText)
        }

        override fun onBind(
            context: Context,
            listData: List<CategoryListData.DataBean.CurrentSubCategoryBean>,
            data: CategoryListData.DataBean.CurrentSubCategoryBean?,
            position: Int
        ) {
            // A null entry leaves the cell unchanged.
            if (data == null) return
            nameText.text = data.name
            // The placeholder shows until Glide finishes loading, and fitCenter fits the whole
            // icon inside the view.
            Glide.with(context).load(data.picUrl).placeholder(R.drawable.img_placeholder)
                .fitCenter().into(iconImage)
        }
    }
}
