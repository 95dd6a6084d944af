/*
 * Loads one product's details by string id through ProductDetailModel. It hands the bean to
 * ProductDetailListener.onProductDetail, or an error message to onError. Every outcome is
 * reported, because a null bean and a throwable without a message both fall back to the fixed
 * network error text.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.mvp.model.ProductDetailModel
import com.app.sportydy.shopping.view.ProductDetailListener
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ProductDetailPresenter :
    BasePresenter<ProductDetailModel, ProductDetailListener>() {

    /**
     * isRefresh has no default here, so each caller must choose it. It is only forwarded to
     * subscribeWithOptions.
     */
    fun loadProductDetail(id: String, isRefresh: Boolean) {
        subscribeWithOptions(getModel()?.getProductDetail(id), object : BaseObserver<ProductDetailBean>() {
            override fun onNext(bean: ProductDetailBean?) {
                super.onNext(bean)
                // If errno is non-zero and errmsg is null, onError gets the generic error text.
                if (bean != null) {
                    if (bean.errno == 0) {
                        getView()?.onProductDetail(bean)
                    } else {
                        getView()?.onError(bean.errmsg ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }
        }, isRefresh)
    }

}
