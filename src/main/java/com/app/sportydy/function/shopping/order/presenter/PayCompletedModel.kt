package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.home.bean.HomeGoodData
import com.app.sportydy.order.api.HomeGoodApi
import com.app.sportydy.order.view.HomeGoodView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * Loads the goods shown under a completed payment. A reply with success goes to showHomeGood and
 * any other to onError with its message; a null body or an exception without a message gets the
 * fixed fallback text.
 */
class PayCompletedModel : BasePresenter<HomeGoodApi, HomeGoodView>() {

    fun loadData() {
        subscribe(getModel()?.getHomeGoods(), object : BaseObserver<HomeGoodData>() {
            override fun onNext(data: HomeGoodData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        getView()?.showHomeGood(data)
                    } else {
                        getView()?.onError(data.message ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
