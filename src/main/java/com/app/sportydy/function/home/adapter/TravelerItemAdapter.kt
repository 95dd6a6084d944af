/*
 * Lists saved travelers with name, document and phone. Tapping a row opens EditBoarderInfoActivity
 * for a result, passing type 2 and the traveler object. The screen that hosts this adapter
 * receives the edit result under request code 1003. Each bind replaces the row listener so a
 * recycled row edits the traveler it currently shows.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import com.app.sportydy.R
import com.app.sportydy.function.ticket.activity.EditBoarderInfoActivity
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelerItemAdapter  : BaseQuickAdapter<BoarderInfoData.ResultBean, BaseViewHolder>(R.layout.recycle_traveler_item) {
    override fun convert(holder: BaseViewHolder, item: BoarderInfoData.ResultBean) {
        holder.setText(R.id.tv_traveler_name,item.name)
        // identityType 1 is labelled as an ID card; every other value, including unknown ones, is
        // labelled as another document.
        if(item.identityType==1){
            holder.setText(R.id.tv_identity,"身份证："+item.identityNo)
        }else{
            holder.setText(R.id.tv_identity,"其他证件："+item.identityNo)
        }
        holder.setText(R.id.tv_phone,"手机号："+item.phoneNum)
        //设置点击事件
        holder.itemView.setOnClickListener(TravelerClickListener(item))
    }

    class TravelerClickListener(private val item: BoarderInfoData.ResultBean):View.OnClickListener{
        override fun onClick(view: View?) {
            val context = view!!.context
            val intentBuilder = JumpUtils.startSelfActivity(context, EditBoarderInfoActivity::class.java)
            // type 2 is what the edit screen receives to tell this launch apart from its other
            // uses.
            intentBuilder.putBundleValue("type", 2)
            intentBuilder.putBundleValue("dataBean",item)//传递实体类
            // Request code 1003 tags this launch, so the result handler must check for the same
            // number.
            intentBuilder.startForResult(1003)
        }

    }
}
