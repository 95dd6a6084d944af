/*
 * Loads the account for the user id cached under USER_ID in SpCache and submits profile changes,
 * passing each reply to the view. Both methods go through request and treat isSuccess as the
 * success flag, sending the server message to onError otherwise.
 */
package com.app.sportydy.presenter

import com.app.sportydy.api.UserAccountRequest
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.utils.SpCache
import com.app.sportydy.view.AccountView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class UserAccountPresenter : BasePresenter<UserAccountRequest, AccountView?>() {

    fun loadUserAccount() {
        // The cached value must be an Int, because the as cast throws otherwise; 0 is supplied as
        // the default value, and the resulting id is sent to the model as it is.
        val userId = SpCache.getInstance().getValue("USER_ID", 0) as Int
        val flowable = model?.getUserAccount(userId)
        request(flowable, object : BaseObserver<UserAccountData?>() {
            override fun onNext(o: UserAccountData?) {
                if (o != null) {
                    if (o.isSuccess) view?.showAccount(o) else view?.onError(o.message)
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Reports the throwable's toString, which includes its class name, rather than
                // only the message that updateUserInfo reports.
                view?.onError(e.toString())
            }
        })
    }

    fun updateUserInfo(params: Map<String, Any>) {
        val flowable = model?.updateUserInfo(params)
        request(flowable, object : BaseObserver<ResultData?>() {
            override fun onNext(resultData: ResultData?) {
                super.onNext(resultData)
                if (resultData != null) {
                    if (resultData.isSuccess) view?.showResult(resultData) else view?.onError(
                        resultData.message
                    )
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                val message = e?.message ?: "网络错误"
                // A failure without a message reports the generic error text.
                view?.onError(message)
            }
        })
    }
}
