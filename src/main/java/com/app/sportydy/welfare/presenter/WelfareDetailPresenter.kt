/*
 * Requests one welfare article through WelfareDetailModel and reports the result to
 * WelfareDetailView. errno 0 calls showWelfareDetail with the data. Other errno values report
 * errmsg, or the fixed fallback text when it is null. A null body or a failed request also goes to
 * onError.
 */
package com.app.sportydy.welfare.presenter

import com.app.sportydy.function.welfare.bean.WelfareDetailData
import com.app.sportydy.welfare.model.WelfareDetailModel
import com.app.sportydy.welfare.view.WelfareDetailView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class WelfareDetailPresenter : BasePresenter<WelfareDetailModel?, WelfareDetailView?>() {
    fun loadWelfareDetail(welfareId: Int) {
        subscribe(getModel()?.getWelfareDetail(welfareId), object : BaseObserver<WelfareDetailData?>() {
            public override fun onNext(tBaseData: WelfareDetailData?) {
                super.onNext(tBaseData)

                // showWelfareDetail accepts null, but this code reaches it only with a non-null
                // body.
                if (tBaseData != null) {
                    if (tBaseData.errno == 0) {
                        this@WelfareDetailPresenter.getView()?.showWelfareDetail(tBaseData)
                    } else if (tBaseData.errmsg != null) this@WelfareDetailPresenter.getView()
                        ?.onError(tBaseData.errmsg!!)
                    else this@WelfareDetailPresenter.getView()?.onError("网络错误")
                } else this@WelfareDetailPresenter.getView()?.onError("网络错误")
            }

            public override fun onError(e: Throwable?) {
                super.onError(e)

                // A null throwable reaches no view method.
                if (e != null) {
                    val message = e.message
                    // A throwable with a null message falls back to the generic error text.
                    this@WelfareDetailPresenter.getView()?.onError(message ?: "网络错误")
                }
            }
        })
    }
}
