/*
 * Loads one page of welfare articles through WelfareListModel and passes it to WelfareListView. A
 * body with errno 0 goes to showWelfareList. Any other errno reports errmsg, or the fixed fallback
 * text when errmsg is null, and a null body reports the fallback.
 */
package com.app.sportydy.welfare.presenter

import com.app.sportydy.function.welfare.bean.WelfareData
import com.app.sportydy.welfare.model.WelfareListModel
import com.app.sportydy.welfare.view.WelfareListView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class WelfareListPresenter : BasePresenter<WelfareListModel?, WelfareListView?>() {
    /**
     * page is forwarded unchanged; the model adds the fixed 10.
     */
    fun loadWelfareList(page: Int) {
        subscribe(getModel()?.getWelfareList(page), object : BaseObserver<WelfareData?>() {
            public override fun onNext(tBaseData: WelfareData?) {
                super.onNext(tBaseData)

                if (tBaseData != null) {
                    if (tBaseData.errno == 0) {
                        this@WelfareListPresenter.getView()?.showWelfareList(tBaseData)
                    } else if (tBaseData.errmsg != null) this@WelfareListPresenter.getView()
                        ?.onError(tBaseData.errmsg!!)
                    else this@WelfareListPresenter.getView()?.onError("网络错误")
                } else this@WelfareListPresenter.getView()?.onError("网络错误")
            }

            public override fun onError(e: Throwable?) {
                super.onError(e)

                // A null throwable reaches no view method.
                if (e != null) {
                    val message = e.message
                    // A throwable with a null message falls back to the fixed text.
                    this@WelfareListPresenter.getView()?.onError(message ?: "网络错误")
                }
            }
        })
    }
}
