/*
 * Reads the user's profile and submits edits to it, sharing one view for both outcomes.
 * loadUserProfile passes UserInfoData to showUserInfo, and updateUserProfile passes the ResultData
 * of a submit to showResult; both judge success by isSuccess. On failure, the load forwards
 * message as is, whereas the update swaps in the generic error text when message is null or empty.
 * A null body, or a throwable with no message, gets the generic text in both methods.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.api.UserProfileRequest
import com.app.sportydy.view.UserInfoResultView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class UserProfilePresenter : BasePresenter<UserProfileRequest, UserInfoResultView>() {

    /**
     * 加载用户信息
     */
    fun loadUserProfile() {
        // The load calls the model's getUserInfo with no arguments and does not depend on any
        // earlier update call in this class.
        val queue = getModel()?.getUserInfo()
        subscribe(queue, object : BaseObserver<UserInfoData>() {
            override fun onNext(value: UserInfoData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.isSuccess) {
                        getView()?.showUserInfo(value)
                    } else {
                        // Unlike the update path, a failed load forwards message without checking
                        // whether it is empty.
                        getView()?.onError(value.message)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        })
    }

    /**
     * 修改用户信息
     */
    fun updateUserProfile(params: Map<String, Any>) {
        // The edited fields in params go to submitUserInfo unchanged.
        val queue = getModel()?.submitUserInfo(
            params
        )
        subscribe(queue, object : BaseObserver<ResultData>() {
            override fun onNext(value: ResultData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.isSuccess) {
                        // On success the view gets the ResultData through showResult, and no
                        // profile reload is started here.
                        getView()?.showResult(value)
                    } else {
                        // A failed update with a null or empty message reports the generic error
                        // text.
                        if (!value.message.isNullOrEmpty()) {
                            getView()?.onError(value.message)
                        } else {
                            getView()?.onError("网络错误")
                        }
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
}
