/*
 * Fetches one page of activity info through the model and routes the outcome to the view. A
 * response with errno 0 goes to showActivityInfo, and every other outcome ends in a call to the
 * view's onError.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.ActivityInfoData
import com.app.sportydy.api.ActivityInfoRequest
import com.app.sportydy.view.ActivityInfoView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ActivityInfoPresenter : BasePresenter<ActivityInfoRequest, ActivityInfoView>() {

    /**
     * 加载信息
     */
    fun loadActivityInfo(page: Int, pageSize: Int) {
        // getModel() may return null, in which case queue is null and is still handed to
        // subscribe.
        val queue =
            getModel()?.getActivityInfo(page, pageSize)
        subscribe(queue, object : BaseObserver<ActivityInfoData>() {
            override fun onNext(value: ActivityInfoData?) {
                super.onNext(value)
                if (value != null) {
                    // errno 0 marks success; for example, errno 3 sends errmsg to the view as it
                    // stands, with no fallback text.
                    if (value.errno == 0) {
                        getView()?.showActivityInfo(value)
                    } else {
                        getView()?.onError(value.errmsg)
                    }
                } else {
                    // A null body is reported the same way as a network failure.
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
        })
    }
}
