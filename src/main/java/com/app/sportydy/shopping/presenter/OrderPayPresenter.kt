/*
 * Loads payment details for a set of order ids, plus the current user's account, and hands each to
 * the view on success. The two replies use different success markers. Pay info checks errno for 0,
 * while the account reply exposes isSuccess and message.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.OrderPayInfoData
import com.app.sportydy.function.shopping.mvp.model.OrderPayModel
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.shopping.view.PayView
import com.app.sportydy.utils.SpCache
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class OrderPayPresenter : BasePresenter<OrderPayModel, PayView>() {
    fun loadPayInfo(ids: String){
        request(
            getModel()?.getOrderPayInfo(ids), object : BaseObserver<OrderPayInfoData>() {
                override fun onNext(data: OrderPayInfoData?) {
                    super.onNext(data)
                    data?.let {
                        if (it.errno == 0) {
                            getView()?.showPayInfo(data)
                        } else {
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                // Every thrown error here becomes the fixed network-error text, whatever the
                // throwable says.
                override fun onError(e: Throwable?) {
                    getView()?.onError("网络错误")
                }
            }
        )
    }
    fun loadAccount() {
        // The stored user id is read with a default of 0 and cast to Int. A missing id therefore
        // requests the account of user 0.
        val userId = SpCache.getInstance().getValue("USER_ID", 0) as Int
        request(
            getModel()?.getUserAccount(userId), object : BaseObserver<UserAccountData>() {
                override fun onNext(data: UserAccountData?) {
                    data?.let {
                        if (it.isSuccess) {
                            getView()?.showUserAccount(data)
                        } else {
                            val errorMsg = it.message
                            getView()?.onError(it.message)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                // "$e" passes the throwable's full string form to the view, class name included.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError("$e")
                }
            }
        )
    }
}
