/*
 * Both callbacks take ResultData; submitting and cancelling an order are told apart only by which
 * method is called.
 */
package com.app.sportydy.view

import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseView

interface OrderResultView :BaseView{
    /**
     * 已提交购票信息
     */
    fun showSubmitResult(data:ResultData)

    /**
     * 取消订单结果
     */
    fun showCancelResult(data:ResultData)
}
