/*
 * Requests bill details for a caller-built parameter map and hands the result to the view, judging
 * success by isSuccess rather than by an errno code. The isDialog flag is only forwarded to
 * subscribeWithOptions and is not read by this presenter itself.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.BillDetailsData
import com.app.sportydy.api.BillDetailsRequest
import com.app.sportydy.view.BillDetailsView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class BillDetailsPresenter : BasePresenter<BillDetailsRequest, BillDetailsView>() {

    /**
     * 加载账单详情
     */
    fun loadBillDetails(params: Map<String, Any>, isDialog: Boolean) {
        // params goes to the model unchanged, so its keys and values are whatever the caller put
        // in.
        val queue = getModel()?.getBillDetails(
            params
        )
        subscribeWithOptions(queue, object : BaseObserver<BillDetailsData>() {
            override fun onNext(value: BillDetailsData?) {
                super.onNext(value)
                if (value != null) {
                    // When isSuccess is false, message goes to onError as it stands.
                    if (value.isSuccess) {
                        getView()?.showBillDetails(value)
                    } else {
                        getView()?.onError(value.message)
                    }
                } else {
                    // A null response yields the generic error text.
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message reports the generic error text.
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        }, isDialog)
    }
}
