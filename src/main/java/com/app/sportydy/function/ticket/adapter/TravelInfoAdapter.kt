/*
 * Lists BoarderInfoData.ResultBean passengers with a selection icon, the name and the ID document.
 * Each row has an edit button that opens EditBoarderInfoActivity for that passenger. Selection
 * lives in each item's isSelect flag. selectedBeans and selectedPassengerIds read those flags
 * across data every time they are accessed. setCheckboxVisible controls whether the edit button
 * shows on rows bound after the call.
 */
package com.app.sportydy.function.ticket.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.activity.EditBoarderInfoActivity
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TravelInfoAdapter : BaseQuickAdapter<BoarderInfoData.ResultBean, BaseViewHolder>(R.layout.item_select_boarder_info) {
    /**
     * Read in convert, so a change only reaches rows bound after it.
     */
    private var checkboxVisible = true
    override fun convert(helper: BaseViewHolder, item: BoarderInfoData.ResultBean) {
        val view = helper.itemView
        val leftIcon: ImageView = view.findViewById(R.id.left_icon)
        val checkButton: ImageView = view.findViewById(R.id.checkButton)
        val txtName: TextView = view.findViewById(R.id.txt_name)
        val txtCardType: TextView = view.findViewById(R.id.tv_traveler_id)


        leftIcon.setImageResource(if (item.isSelect) R.mipmap.oval_selected_icon else R.mipmap.oval_unselected_icon)
        txtName.text = item.name
        // identityType 1 shows 身份证： followed by the number, and every other type shows 其他证件： with
        // the number.
        txtCardType.text =  if (item.identityType==1) "身份证：${item.identityNo}" else "其他证件：${item.identityNo}"


        // Set on each bind so the click always carries the item the row currently shows. The edit
        // screen receives type 2 and this item, and is started for result with request code 1003.
        checkButton.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                val jump = JumpUtils.startSelfActivity(context, EditBoarderInfoActivity::class.java)
                jump.putBundleValue("type", 2)
                jump.putBundleValue("dataBean", item)
                jump.startForResult(1003)
            }

        } )

        helper.setVisible(R.id.checkButton, checkboxVisible)
    }

    /**
     * 获取已选择的乘机人Bean
     */
    val selectedBeans: List<BoarderInfoData.ResultBean> get() {
        // Filled in data order on each access; it is empty when no passenger is selected.
        val list = mutableListOf<BoarderInfoData.ResultBean>()
        data.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 获取已选择的乘机人ID集合
     */
    val selectedPassengerIds: List<Int> get() {
        // Same scan as selectedBeans, but keeps only passengerId, in data order.
        val list = mutableListOf<Int>()
        data.forEach {
            if (it.isSelect) {
                list.add(it.passengerId)
            }
        }
        return list
    }

    fun setCheckboxVisible(isVisible: Boolean) {
        this.checkboxVisible = isVisible
    }

}
