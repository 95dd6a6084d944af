/*
 * Receives an order commit reply and an operation result, and OrderFullView declares the same two
 * methods.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.miteria.common.baseUI.BaseView

interface OrderView : BaseView {
    fun showOrderCommit(commit:OrderCommitResponce)
    fun showOperation(operation: OperationData)
}
