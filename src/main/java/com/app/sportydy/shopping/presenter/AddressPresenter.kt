/*
 * Loads the addresses of the user whose ID is stored under USER_ID in SpCache and passes them to
 * an AddressView. The model call and a BaseObserver go to subscribe(). An errno of 0 shows the
 * addresses, while other codes, a null response or a failure report an error, and the generic text
 * stands in for any missing message.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.mvp.model.AddressModel
import com.app.sportydy.shopping.view.AddressView
import com.app.sportydy.utils.SpCache
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class AddressPresenter : BasePresenter<AddressModel, AddressView>() {

    fun loadAddresses() {
        // The stored value is sent as a string, so when the default 0 is used the request is made
        // for the ID "0".
        val id = SpCache.getInstance().get("USER_ID", 0).toString()
        subscribe(modelOf()?.getAddress(id), object : BaseObserver<AddressResponce>() {
            override fun onNext(responce: AddressResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    if (responce.errno == 0) {
                        viewOf()?.showAddress(responce)
                    } else {
                        viewOf()?.onError(responce.errmsg ?: "网络错误")
                    }
                } else viewOf()?.onError("网络错误")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) viewOf()?.onError(e.message.toString()) else viewOf()?.onError("网络错误")
            }
        })
    }
}
