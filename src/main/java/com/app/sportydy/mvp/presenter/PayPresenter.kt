package com.app.sportydy.mvp.presenter

import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.model.api.UserAccountApi
import com.app.sportydy.mvp.hotel.pay.view.PayView
import com.app.sportydy.utils.SpCache
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class PayPresenter : BasePresenter<UserAccountApi, PayView>() {

    /**
     * Loads the wallet of the stored USER_ID (0 when none is stored). Shows it on isSuccess; a
     * failed reply shows its own message, a null reply or an exception without a message
     * "网络错误".
     */
    fun loadUserAccount() {
        val userId = SpCache.getInstance().getValue("USER_ID", 0) as Int
        subscribe(model?.getUserAccount(userId), object : BaseObserver<UserAccountData>() {
            override fun onNext(data: UserAccountData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        view?.onAccountLoaded(data)
                    } else {
                        view?.onError(data.message)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) {
                    view?.onError(e.message!!)
                } else {
                    view?.onError("网络错误")
                }
            }
        })
    }
}
