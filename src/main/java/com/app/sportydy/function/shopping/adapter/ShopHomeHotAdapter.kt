/*
 * Binds hot-selling goods into a cell: picture, name, retail and member prices, and a tap that
 * opens the goods page by detail type and id. A mode flag set from outside decides whether the
 * popularity label is shown.
 */
package com.app.sportydy.function.shopping.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.extractUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//热销商品适配器
class ShopHomeHotAdapter(layoutResId: Int = R.layout.adapter_shop_home_hot) :
    BaseQuickAdapter<EquipmentItemBean, BaseViewHolder>(layoutResId) {

    private var mode = 1 //界面模式，非 1 时隐藏人气
    override fun convert(helper: BaseViewHolder, goodBean: EquipmentItemBean) {
        val tvName = helper.getView<TextView>(R.id.tv_good_name)
        val tVRetailPrice = helper.getView<TextView>(R.id.tv_price)
        val tVMemberPrice = helper.getView<TextView>(R.id.tv_member_price)
        JumpUtils.loadPicUrl(
            helper.getView<ImageView>(R.id.iv_good_url),
            extractUrl(goodBean.picUrl),
            R.mipmap.iv_default_goods,
            210,210,"webp"
        )
        tvName.text = goodBean.name
        //显示几位小数
        tVRetailPrice.text = CommonUtils.trimDecimalZeros(goodBean.retailPrice)
        tVMemberPrice.text = CommonUtils.trimDecimalZeros(goodBean.memberPrice)
        helper.getView<RelativeLayout>(R.id.layout_value).setOnClickListener {
            //采购商品跳转
            JumpUtils.startProduceActivity(it.context, goodBean.detailType, goodBean.id.toString())
        }
        // The member tag only appears when member and retail prices differ; setVisible keeps its
        // space when hidden.
        helper.setVisible(
            R.id.tv_member,
            (goodBean.memberPrice != goodBean.retailPrice)
        )
        // Unlike the member tag, the popularity label is removed from layout (gone) in any mode
        // other than 1.
        helper.setGone(
            R.id.tv_renqi,
            (mode != 1))

    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep their old state until
     * rebound.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }
}
