/*
 * Shows brand logos in a list where each row carries a selection flag, and turns the selected rows
 * into a comma-separated id string; the flags live on the data beans, so the selection is stored
 * in the data itself, and this adapter reads it back and can reset it.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.GoodBrandData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopBrandAdapter(layoutResId: Int = R.layout.adapter_shop_goodbrand) :
    BaseQuickAdapter<GoodBrandData.DataBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: GoodBrandData.DataBean) {
        helper.setVisible(
            R.id.iv_brand_select,
            (item.isSelect))
        val ivBrandLogo = helper.getView<ImageView>(R.id.iv_brand_logo)
        JumpUtils.loadUrl(ivBrandLogo,item.logoUrl + "\$128x64.jpg", R.mipmap.iv_default_goods)
    }

    /**
     * 获取选中的品牌Id
     */
    fun getSelectedBrandIds() :String {
        var param = ""
        data.forEachIndexed { index, datum ->
            if (datum.isSelect){
                param = if (index != data.size-1){
                    "$param${datum.goodsBrandId},"
                }else{
                    "$param${datum.goodsBrandId}"
                }
            }
        }
        // The trailing comma left when the last selected brand is not the last row is stripped
        // here, e.g. ids 5,7,9 with the first two selected give "5,7"; no selection gives an empty
        // string.
        return param.removeSuffix(",")
    }
    /**
     * 清除选中的品牌
     */
    fun clearSelection(){
        data.forEach {
            it.isSelect = false

        }

    }

}
