/*
 * Shows the values of one specification group as checkboxes and keeps each value's choosed flag in
 * step with taps, and checking one value clears the flags of the others in the group. After each
 * change it calls notifyChanged on a selection handler built by bindDetail, which is a
 * ProductSpecChecker in member mode and a ProductSpecModel otherwise.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.loader.R
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.function.shopping.mvp.model.ProductSpecChecker
import com.app.sportydy.function.shopping.mvp.model.ProductSpecModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProductStyleInnerAdapter : BaseQuickAdapter<ProductDetailResponce.DetailData.Specification.Value, BaseViewHolder>
    (com.app.sportydy.R.layout.item_product_style_inner){
    private var selectionHandler: ProductSpecModel? = null

    override fun convert(holder: BaseViewHolder, item: ProductDetailResponce.DetailData.Specification.Value) {

        // Values that cannot be chosen are disabled and get the plain background instead of the
        // selector.
        holder.getView<CheckBox>(R.id.text).isEnabled = item.canChoose
        holder.getView<CheckBox>(R.id.text).text = item.value
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // does not fire onCheckedChanged, overwrite another item's flag or notify the handler.
        holder.getView<CheckBox>(R.id.text).setOnCheckedChangeListener(null)
        if (holder.getView<CheckBox>(R.id.text).isChecked != item.choosed) {
            holder.getView<CheckBox>(R.id.text).isChecked = item.choosed
        }

        if (item.canChoose){
            holder.getView<CheckBox>(R.id.text).background =
                context.resources.getDrawable(com.app.sportydy.R.drawable.style_item_selector)
        }else{
            holder.getView<CheckBox>(R.id.text).background = context.resources.getDrawable(com.app.sportydy.R.drawable.style_item_bg)
        }

        holder.getView<CheckBox>(R.id.text).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                item.choosed = isChecked
                if (isChecked) {
                    // 本组内单选：取消其它选项
                    data.forEach {
                        if (it.id != item.id) it.choosed = false
                    }
                }
                selectionHandler?.notifyChanged()
            }
        })
    }

    fun bindDetail(detail: ProductDetailBean?, memberMode: Boolean) {
        // With no detail or no data the handler stays null, and taps then update only the flags.
        selectionHandler = detail?.data?.let {
            if (memberMode) ProductSpecChecker(it) else ProductSpecModel(it)
        }
        selectionHandler?.refreshProductChoice()
    }

    // 规格名称当前未被使用
    fun setSpecName(specName: String) {
    }
}
