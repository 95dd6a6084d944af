/*
 * Lists a product's specification groups, each row showing the group name above a wrapping grid of
 * its values rendered by a nested ProductStyleInnerAdapter. The product detail given to the
 * constructor and the member-mode flag are passed to every nested adapter, which uses them to
 * build its selection handler.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

class ProductStyleAdapter(responce : ProductDetailBean) : BaseQuickAdapter<ProductDetailResponce.DetailData.Specification, BaseViewHolder>(
    R.layout.item_product_style){

    private var productDetail : ProductDetailBean = responce
    private var memberMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: ProductDetailResponce.DetailData.Specification) {
        holder.getView<TextView>(R.id.tv_name).text = item.name

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_value)
        // Flexbox constants: row direction, wrapping onto new lines, and items packed at the
        // start.
        val layoutManager = FlexboxLayoutManager(context).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(0)
        }
        recyclerView.layoutManager = layoutManager

        val adapter =
            ProductStyleInnerAdapter()
        recyclerView.adapter = adapter
        adapter.setNewInstance(item.valueList?.toMutableList())
        adapter.bindDetail(productDetail, memberMode)
        adapter.setSpecName(item.name ?: "")

    }

    /**
     * The flag is read only when a row binds, so a change reaches rows only after they are
     * rebound.
     */
    fun setMemberMode(enabled: Boolean) {
        memberMode = enabled
    }

}
