/*
 * Sends add-to-cart and product-detail requests through the model and passes each reply on to a
 * ProductDetailCallbackView. Each method gives the model's request and an observer to the
 * inherited subscribe. The observer treats errno 0 as success, and any other errno or a null body
 * as an error. A thrown failure becomes an onError message. Model and view are both read through
 * safe calls, so an unset model passes null to subscribe and an unset view drops the outcome.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.ProductModel
import com.app.sportydy.shopping.view.ProductDetailCallbackView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ShopProductPresenter :
    BasePresenter<ProductModel, ProductDetailCallbackView>() {


    fun addToCart(params: AddCartParams) {
        subscribe(
            model?.addToCart(params),
            object : BaseObserver<SimpleResponce>() {
                override fun onNext(responce: SimpleResponce?) {
                    super.onNext(responce)
                    if (responce != null) {
                        if (responce.errno == 0) {
                            view?.showSimpleResult(responce)
                        } else {
                            // A nonzero errno with a null errmsg reports the generic error text.
                            view?.onError(responce.errmsg ?: "网络错误")
                        }
                    } else {
                        view?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // When the view is set, onError is called exactly once. A non-null message is
                    // passed as it is, and because that call returns Unit, the elvis branch is
                    // skipped. A null throwable or a null message falls back to the generic text.
                    e?.message?.let { view?.onError(it) } ?: view?.onError("网络错误")
                }
            }
        )
    }

    /**
     * isRefresh goes straight to subscribe as a third argument, while addToCart uses the
     * two-argument form.
     */
    fun loadProductDetail(id: String, isRefresh: Boolean) {
        subscribe(
            model?.getProductDetail(id),
            object : BaseObserver<ProductDetailBean>() {
                override fun onNext(bean: ProductDetailBean?) {
                    super.onNext(bean)
                    if (bean != null) {
                        if (bean.errno == 0) {
                            // On success the whole bean goes to the view, which reads its fields
                            // itself.
                            view?.showProductDetail(bean)
                        } else {
                            // As in addToCart, a null errmsg reports the generic error text.
                            view?.onError(bean.errmsg ?: "网络错误")
                        }
                    } else {
                        view?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.message?.let { view?.onError(it) } ?: view?.onError("网络错误")
                }
            },
            isRefresh
        )
    }
}
