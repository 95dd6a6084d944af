/*
 * Loads the user's profile and order counts through two separate requests, and sends each result
 * to the same view. The profile call judges success by isSuccess and reports message on failure.
 * The order-count call judges by errno 0 and reports errmsg. Both send the generic error text for
 * a null body or a throwable with no message. Each request has its own observer, so one may fail
 * while the other succeeds.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.home.bean.UserOrderNumData
import com.app.sportydy.api.UserInfoRequest
import com.app.sportydy.view.UserOrderView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class UserInfoPresenter : BasePresenter<UserInfoRequest, UserOrderView>() {

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        val queue = getModel()?.getUserInfo()
        subscribe(queue, object : BaseObserver<UserInfoData>() {
            override fun onNext(value: UserInfoData?) {
                super.onNext(value)
                if (value != null) {
                    // For example, when isSuccess is false and message is set, onError(message) is
                    // called and showUserInfo is skipped.
                    if (value.isSuccess) {
                        getView()?.showUserInfo(value)
                    } else {
                        getView()?.onError(value.message)
                    }
                } else {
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

    /**
     * 加载用户订单数量信息
     */
    fun loadUserOrderNum() {
        // Order counts come from a separate model call and are not combined with the profile data
        // here.
        val queue = getModel()?.getUserOrderNum()
        subscribe(queue, object : BaseObserver<UserOrderNumData>() {
            override fun onNext(value: UserOrderNumData?) {
                super.onNext(value)
                if (value != null) {
                    // This branch reads errno rather than isSuccess; errno 1 sends errmsg to
                    // onError as it stands.
                    if (value.errno==0) {
                        getView()?.showUserOrderNum(value)
                    } else {
                        getView()?.onError(value.errmsg)
                    }
                } else {
                    // A null order-count body reports the generic error text, independently of the
                    // profile result.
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
