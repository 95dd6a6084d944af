/*
 * Fetches one brand by id through the model and routes the reply to the view. A successful reply
 * goes to showBrands. A null reply, a failure code or a thrown error each end in a single onError
 * call with a message string.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.BrandResponce
import com.app.sportydy.function.shopping.mvp.model.BrandModel
import com.app.sportydy.shopping.view.BrandView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class BrandDetailPresenter : BasePresenter<BrandModel, BrandView>() {
    fun loadBrand(id:String){
        request(
            getModel()?.getBrand(id), object : BaseObserver<BrandResponce>() {
                override fun onNext(data: BrandResponce?) {
                    super.onNext(data)
                    if (data != null) {
                        // errno is compared as a string, so only "0" counts as success. A non-zero
                        // code with a null errmsg reports the generic error text.
                        if ("0" == data.errno) {
                            getView()?.showBrands(data)
                        } else {
                            getView()?.onError(data.errmsg ?: "网络错误")
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                // Uses the throwable's own message when it has one and the fixed network-error
                // text otherwise, so the view never receives a null string. Unlike onNext above,
                // this override does not call the superclass method.
                override fun onError(e: Throwable?) {
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            }
        )
    }
}
