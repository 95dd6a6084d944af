package com.app.sportydy.view

import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.miteria.common.baseUI.BaseView

/**
 * showSelected receives the position given to deleteBoarder, and only after errno is 0.
 */
interface BoarderView :BaseView{
    /**
     * 显示乘车人信息
     */
    fun showBoarderInfo(data:BoarderInfoData)
    /**
     * 显示已选择
     */
    fun showSelected(position:Int)
}
