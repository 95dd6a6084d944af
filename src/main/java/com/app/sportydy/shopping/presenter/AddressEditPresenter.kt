/*
 * Sends address deletions and saves through the model from modelOf() and reports each outcome to a
 * SimpleResponseView. Both methods hand the model call and a BaseObserver to request(). The
 * observer routes a response with errno 0 to the view's success callback and routes anything else
 * to onError. A successful deletion goes to showSimpleResult and a successful save goes to
 * showSimpleResultAlt, so the view tells the two apart by which callback it receives.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddressParams
import com.app.sportydy.function.shopping.bean.DeleteAddressParams
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.AddressEditModel
import com.app.sportydy.shopping.view.SimpleResponseView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class AddressEditPresenter :
    BasePresenter<AddressEditModel, SimpleResponseView>() {
    /**
     * If modelOf() is null, request() receives null instead of a model call, and every viewOf()?.
     * call does nothing while no view is attached.
     */
    fun deleteAddress(address: DeleteAddressParams) {
        request(
            modelOf()?.deleteAddress(address),
            object : BaseObserver<SimpleResponce>() {
                override fun onNext(responce: SimpleResponce?) {
                    super.onNext(responce)
                    if (responce != null) {
                        if (responce.errno == 0) {
                            viewOf()?.showSimpleResult(responce)

                        } else {
                            // A non-zero errno with a null errmsg reports the generic error text.
                            viewOf()?.onError(responce.errmsg ?: "网络错误")
                        }

                    } else viewOf()?.onError("网络错误")
                }

                // A throwable's own message is shown when present; only a null message falls back
                // to the generic error text, and a null response in onNext gets that same text.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) viewOf()?.onError(e.message.toString()) else viewOf()?.onError(
                        "网络错误"
                    )
                }
            })
    }

    fun saveAddress(address: AddressParams) {
        request(
            modelOf()?.saveAddress(address),
            object : BaseObserver<SimpleResponce>() {
                override fun onNext(responce: SimpleResponce?) {
                    super.onNext(responce)
                    if (responce != null) {
                        if (responce.errno == 0) {
                            viewOf()?.showSimpleResultAlt(responce)

                        } else {
                            viewOf()?.onError(responce.errmsg ?: "网络错误")
                        }

                    } else viewOf()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) viewOf()?.onError(e.message.toString()) else viewOf()?.onError(
                        "网络错误"
                    )
                }
            })
    }
}
