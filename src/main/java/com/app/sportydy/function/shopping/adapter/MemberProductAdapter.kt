/*
 * Renders membership product options as cards. The first specification value picks the tier label,
 * the price is shown after a ¥ sign as an integer, and the item's isSelect flag picks the
 * highlighted red card or the plain green and pink card. clearSelection resets that flag on every
 * item.
 */
package com.app.sportydy.function.shopping.adapter

import android.view.View
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MemberProductAdapter : BaseQuickAdapter<ProductDetailResponce.DetailData.ProductComposite, BaseViewHolder>(R.layout.member_product_item){

    override fun convert(holder: BaseViewHolder, item: ProductDetailResponce.DetailData.ProductComposite) {
        // Only the four listed tier names are handled. The plain club tier hides tv_club and shows
        // the full name, while the other three put a club prefix in tv_club and the tier in
        // tv_type. A null or empty specifications list matches none of them.
        when(item.specifications?.getOrNull(0)){
            "俱乐部会员" -> {
                holder.setGone(R.id.tv_club,true)
                holder.setText(R.id.tv_type,"俱乐部会员")
            }
            "俱乐部白金会员" ->{
                holder.setGone(R.id.tv_club,false)
                holder.setText(R.id.tv_club,"俱乐部")
                holder.setText(R.id.tv_type,"白金会员")
            }
            "俱乐部钻石会员" ->{
                holder.setGone(R.id.tv_club,false)
                holder.setText(R.id.tv_club,"俱乐部")
                holder.setText(R.id.tv_type,"钻石会员")
            }
            "俱乐部黑金会员" ->{
                holder.setGone(R.id.tv_club,false)
                holder.setText(R.id.tv_club,"俱乐部")
                holder.setText(R.id.tv_type,"黑金会员")
            }
        }
        holder.setText(R.id.tv_price,"¥"+item.price.toInt())

        val layout = holder.getView<View>(R.id.cl_background)
        if(item.isSelect){
            layout.setBackgroundResource(R.drawable.product_member_hot_bg)
            holder.setTextColorRes(R.id.tv_price,R.color.flat_red)
            holder.setTextColorRes(R.id.tv_club,R.color.flat_red)
            holder.setTextColorRes(R.id.tv_type,R.color.flat_red)
        }else{
            layout.setBackgroundResource(R.drawable.product_member_bg)
            holder.setTextColorRes(R.id.tv_price,R.color.flat_green)
            holder.setTextColorRes(R.id.tv_type,R.color.flat_pink)
            holder.setTextColorRes(R.id.tv_club,R.color.flat_pink)
        }
    }

    /**
     * Only the flags change here; rows keep their old style until the caller notifies the adapter.
     */
    fun clearSelection() {
        data.forEach { it.isSelect = false }
    }
}
