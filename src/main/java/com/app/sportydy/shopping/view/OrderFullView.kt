/*
 * Repeats OrderView's commit and operation callbacks without inheriting from it, and adds address
 * and boarder info callbacks, so one implementer receives all four kinds of reply.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.miteria.common.baseUI.BaseView

interface OrderFullView : BaseView {
    fun showOrderCommit(commit:OrderCommitResponce)
    fun showAddress(address: AddressResponce)
    fun showBoarderInfo(info: BoarderInfoData)
    fun showOperation(operation: OperationData)
}
